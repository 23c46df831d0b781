/*
 * Creates a configuration object through its no-arg constructor. It then fills each EBConfigMark
 * field from the Spring Environment, handing the text to FieldOperateFactory.setFieldValue.
 */
package kd.ebg.receipt.common.framework.receipt.util;

import java.lang.reflect.Field;

import kd.ebg.receipt.common.core.utils.EBGStringUtils;
import kd.ebg.receipt.common.framework.receipt.exception.ConfigUnhandleException;
import kd.ebg.receipt.common.framework.receipt.mark.EBConfigMark;
import kd.ebg.receipt.common.framework.receipt.reflect.FieldOperateFactory;
import kd.ebg.receipt.common.utils.SpringContextUtil;

import org.springframework.core.env.Environment;

/**
 * 按 EBConfigMark 把配置绑定到字段：先取 "银企联ID.键"，再取 "键"，最后取标记的默认值。
 */
public class EBConfigBuilder {

    private static final EBConfigBuilder INSTANCE = new EBConfigBuilder();

    public static EBConfigBuilder getInstance() {
        return INSTANCE;
    }

    public <T> T buildConfig(Class<T> configClass, String bankLoginId) {
        T config;
        try {
            // A missing or inaccessible no-arg constructor, or one that throws, ends up as
            // ConfigUnhandleException.
            config = configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ConfigUnhandleException(e);
        }
        Environment environment = SpringContextUtil.getBean(Environment.class);
        // Only fields declared by configClass itself are visited; inherited fields are not bound.
        for (Field field : configClass.getDeclaredFields()) {
            EBConfigMark mark = field.getAnnotation(EBConfigMark.class);
            if (mark == null) {
                continue;
            }
            String key = EBGStringUtils.isEmpty(mark.name()) ? field.getName() : mark.name();
            // For field host and login id L1, the lookup is L1.host, then host, then the mark
            // default; a null login id gives the key null.host.
            String value = environment.getProperty(bankLoginId + "." + key);
            if (value == null) {
                // A prefixed key set to "" is not null, so the plain key is not consulted and the
                // field keeps its initial value.
                value = environment.getProperty(key, mark.defaultValue());
            }
            // 空值保留字段的初始值
            if (EBGStringUtils.isNotEmpty(value)) {
                FieldOperateFactory.setFieldValue(field, config, value);
            }
        }
        return config;
    }
}
