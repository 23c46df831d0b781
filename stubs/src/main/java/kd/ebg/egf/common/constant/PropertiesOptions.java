// Stand-in for the host framework's option labels of settings.
package kd.ebg.egf.common.constant;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public class PropertiesOptions {

    public static final MultiLangEnumBridge YES_NAME = new MultiLangEnumBridge("是", "PropertiesOptions_0", "ebg-egf-common");
    public static final MultiLangEnumBridge NO_NAME = new MultiLangEnumBridge("否", "PropertiesOptions_1", "ebg-egf-common");
    public static final MultiLangEnumBridge ON_NAME = new MultiLangEnumBridge("开", "PropertiesOptions_2", "ebg-egf-common");
    public static final MultiLangEnumBridge OFF_NAME = new MultiLangEnumBridge("关", "PropertiesOptions_3", "ebg-egf-common");
    public static final MultiLangEnumBridge MOBILE_DESC = new MultiLangEnumBridge("手机", "PropertiesOptions_4", "ebg-egf-common");
    public static final MultiLangEnumBridge EMAIL_DESC = new MultiLangEnumBridge("邮箱", "PropertiesOptions_5", "ebg-egf-common");
    public static final MultiLangEnumBridge UPLOAD_WAY_CANGQIONG = new MultiLangEnumBridge("苍穹", "PropertiesOptions_6", "ebg-egf-common");
}
