/*
 * Holds one required text setting, keyed isCheckOFDSign and defaulting to "true", that flags
 * whether OFD signatures are checked.
 */
package kd.ebg.receipt.common.framework.receipt.bank;

import kd.ebg.receipt.common.framework.receipt.constant.ConfigDataType;
import kd.ebg.receipt.common.framework.receipt.constant.ConfigType;
import kd.ebg.receipt.common.framework.receipt.mark.EBConfigMark;
import kd.ebg.receipt.common.framework.receipt.mark.EBConfigMarkType;

/**
 * Registers the setting under ConfigType.BANKFTP with bank version ID "bankloginftp".
 */
@EBConfigMarkType(configType = ConfigType.BANKFTP,bankVersionID = "bankloginftp")
public class OFDProperties {

    //是否验签
    public final static String isCheckOFDSignKey = "isCheckOFDSign";

    /**
     * The annotation's name reuses isCheckOFDSignKey, so lookups by that constant match this
     * field. The default is the text "true" rather than a boolean, so readers must parse it.
     */
    @EBConfigMark(name = isCheckOFDSignKey, configName = "", dataType = ConfigDataType.TEXT, defaultValue = "true",
            desc = "", required = true)
    public String isCheckOFDSign;

    public String getIsCheckOFDSign() {
        return isCheckOFDSign;
    }

    public void setIsCheckOFDSign(String isCheckOFDSign) {
        this.isCheckOFDSign = isCheckOFDSign;
    }
}
