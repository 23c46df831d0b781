/*
 * Thin typed wrappers over BeanFactory. The name lookup casts without a check, and the type lookup
 * can create a missing bean when its class belongs to the kd.ebg.egf package.
 */
package kd.ebg.receipt.common.utils;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.exception.EBServiceException;

/**
 * 提供了对BeanFactory的类型封装
 */
@Component
public class SpringContextUtil {

    public static <T> T getBean(String beanName) {
        // The cast is unchecked, so a bean of the wrong type only fails with ClassCastException
        // where the caller assigns the result.
        return (T) BeanFactory.getBean(beanName);
    }

    public static <T> T getBean(Class<T> requiredType) {
        T t = BeanFactory.getBean(requiredType);
        // The fallback to initBean applies only when the lookup gave null and the class name
        // starts with "kd.ebg.egf". An EBServiceException from initBean turns into null, and other
        // classes return the null as it is.
        if (t == null && requiredType.getName().startsWith("kd.ebg.egf")) {
            try {
                t = BeanFactory.initBean(requiredType);
            } catch (EBServiceException e) {
                return null;
            }
        }

        return t;
    }
}
