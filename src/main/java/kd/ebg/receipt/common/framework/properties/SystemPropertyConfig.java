/*
 * Declares the system-wide property group as seven static PropertyConfigItem definitions. They
 * cover the payment and non-payment switches, the data center check switch and its allowed list,
 * the IP filter mode and IP list, and the accounts allowed to query transaction details. The
 * instance methods describe the group: its ID, PropertyName.SYSTEM, and its localized name and
 * description. They also hand back every item. The static helpers read each item's current value
 * from the same shared static objects.
 */
package kd.ebg.receipt.common.framework.properties;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.util.StringUtils;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

/**
 * Implements PropertyConfig but keeps no instance state, since all items and value readers are
 * static.
 */
@Component
public class SystemPropertyConfig implements PropertyConfig {


    /**
     * Stored value for whitelist mode. It sits at the same index as the whitelist label in
     * ACCESS_MATCHING_METHOD, so labels and values pair up by position, and it is also that item's
     * default.
     */
    public static final String METHOD_MATCHING = "MATCHING";
    /**
     * Stored value for blacklist mode, paired with the second label; isMatchingMode reports false
     * for it.
     */
    public static final String METHOD_FILTERING = "FILTERING";

    //支付开关
    public static final PropertyConfigItem PAYMENT_ALLOW = PropertyConfigItem.builder()
            .key("payment_allow")
            .mlName(new MultiLangEnumBridge("支付通道开关","SystemPropertyConfig_0","ebg-receipt-common") )
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("配置为'开'时,支付通道开放.配置为'关'时,支付通道关闭.","SystemPropertyConfig_1","ebg-receipt-common")
            ) )
            .mlSourceNames(mlOnOffCN)
            .sourceValues(onOffEN)
            .defaultValues(defaultOn)
            .minValueNum(1)
            .maxValueNum(1)
            .checkers(Lists.newArrayList(onOffChecker))
            .build();

    //其他业务开关
    public static final PropertyConfigItem NOT_PAYMENT_ALLOW = PropertyConfigItem.builder()
            .key("not_payment_allow")
            .mlName(new MultiLangEnumBridge("非支付通道开关","SystemPropertyConfig_2","ebg-receipt-common") )
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("配置为'开'时,其他通道开放.配置为'关'时,其他通道关闭.","SystemPropertyConfig_3","ebg-receipt-common")))
            .mlSourceNames(mlOnOffCN)
            .sourceValues(onOffEN)
            .defaultValues(defaultOn)
            .minValueNum(1)
            .maxValueNum(1)
            .checkers(Lists.newArrayList(onOffChecker))
            .build();

    //数据中心校验配置项
    public static final PropertyConfigItem DATECENTER_CHECK = PropertyConfigItem.builder()
            .key("datecenter_check")
            .mlName(new MultiLangEnumBridge("数据中心校验","SystemPropertyConfig_4","ebg-receipt-common") )
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("配置为'开'时,校验请求的数据中心来源.配置为'关'时,不校验.","SystemPropertyConfig_5","ebg-receipt-common")))
            .mlSourceNames(mlOnOffCN)
            .sourceValues(onOffEN)
            .defaultValues(defaultOff)
            .minValueNum(1)
            .maxValueNum(1)
            .checkers(Lists.newArrayList(onOffChecker))
            .build();

    //IP过滤规则配置项
    public static final PropertyConfigItem ACCESS_MATCHING_METHOD = PropertyConfigItem.builder()
            .key("access_matching_method")
            .mlName(new MultiLangEnumBridge("IP过滤规则。","SystemPropertyConfig_6","ebg-receipt-common") )
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("过滤IP的规则，白名单表示仅列表中的IP可以访问，黑名单表示列表中的IP不可以访问。","SystemPropertyConfig_7","ebg-receipt-common")))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("白名单","SystemPropertyConfig_8","ebg-receipt-common"),
                    new MultiLangEnumBridge("黑名单","SystemPropertyConfig_9","ebg-receipt-common")))
            .sourceValues(Lists.newArrayList(METHOD_MATCHING, METHOD_FILTERING))
            .defaultValues(Lists.newArrayList(METHOD_MATCHING))
            .minValueNum(1)
            .maxValueNum(1)
            .build();

    /**
     * Has no source values or defaults, so entries are free text. It may hold 0 to 20 values, so
     * an empty list is allowed, and getConfigIpList reads it back unfiltered.
     */
    public static final PropertyConfigItem ACCESS_MATCHING_LIST = PropertyConfigItem.builder()
            .key("access_matching_list")
            .mlName(new MultiLangEnumBridge("过滤IP列表","SystemPropertyConfig_10","ebg-receipt-common") )
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("设置要过滤使用的IP地址，如果要输入多个IP请用;或者换行。支持* 匹配，例如：192.168.*.1，如果要匹配区间，可以 172.17.5-6.31","SystemPropertyConfig_11","ebg-receipt-common")))
            .minValueNum(0)
            .maxValueNum(20)
            .build();

    /**
     * Allowed data center IDs as 0 to 20 free-text entries, read through getDatacenterList; its
     * description ties it to the DATECENTER_CHECK switch.
     */
    public static final PropertyConfigItem DATACENTER_LIST = PropertyConfigItem.builder()
            .key("datacenter_list")
            .mlName(new MultiLangEnumBridge("允许的数据中心列表（账套id）","SystemPropertyConfig_12","ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("在列表中的数据中心才允许做业务，多个请换行输入。","SystemPropertyConfig_13","ebg-receipt-common")))
            .minValueNum(0)
            .maxValueNum(20)
            .build();

    /**
     * Account numbers as 0 to 20 entries; getQueryDetailList strips empty entries before handing
     * them out.
     */
    public static final PropertyConfigItem QUERYDETAIL_LIST = PropertyConfigItem.builder()
            .key("querydetail_list")
            .mlName(new MultiLangEnumBridge("允许查询交易明细的银行账号","SystemPropertyConfig_14","ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("允许查询交易明细的银行账号，多个请换行输入。","SystemPropertyConfig_15","ebg-receipt-common")))
            .minValueNum(0)
            .maxValueNum(20)
            .build();

    /**
     * Builds a fresh list on each call, so a caller changing it cannot affect the next result. An
     * item declared above belongs to the group only once it is listed here.
     */
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        return Lists.newArrayList(
                PAYMENT_ALLOW,
                NOT_PAYMENT_ALLOW ,
                ACCESS_MATCHING_METHOD,
                ACCESS_MATCHING_LIST,
                DATACENTER_LIST,
                DATECENTER_CHECK,
                QUERYDETAIL_LIST
        );
    }

    public String getPropertyConfigID() {
        return "common_business";
    }

    public PropertyName getPropertyName() {
        return PropertyName.SYSTEM;
    }

    /**
     * Loads the same resource key as getConfigDesc, so the name and the description show identical
     * localized text.
     */
    public String getConfigName() {
        return ResManager.loadKDString("系统配置",
                "SystemPropertyConfig_16",
                "ebg-receipt-common");
    }

    /**
     * Shares its key with getConfigName, so changing this text changes the name too.
     */
    public String getConfigDesc() {
        return ResManager.loadKDString("系统配置",
                "SystemPropertyConfig_16",
                "ebg-receipt-common");
    }

    /**
     * Converts the payment switch's current value to a boolean through the item; allowOtherBiz and
     * isDatacenterCheckOpen do the same for their switches.
     */
    public static boolean allowPay(){
        return PAYMENT_ALLOW.getCurrentValueAsBoolean();
    }

    public static boolean allowOtherBiz(){
        return NOT_PAYMENT_ALLOW.getCurrentValueAsBoolean();
    }

    /**
     * The constant is on the left, so a null current value yields false instead of throwing. For
     * example, "matching" in any case yields true, while FILTERING yields false.
     */
    public static boolean isMatchingMode() {
        return METHOD_MATCHING.equalsIgnoreCase(ACCESS_MATCHING_METHOD.getCurrentValue());
    }

    /**
     * Returns the item's current values as they are, without removing empty entries, unlike
     * getQueryDetailList.
     */
    public static List<String> getConfigIpList() {
        return ACCESS_MATCHING_LIST.getCurrentValues();
    }

    public static  boolean  isDatacenterCheckOpen(){
        return DATECENTER_CHECK.getCurrentValueAsBoolean();
    }

    public static List<String> getDatacenterList(){
        return DATACENTER_LIST.getCurrentValues();
    }

    /**
     * Copies only the entries for which StringUtils.isEmpty is false. For example, three entries
     * with a blank one in the middle yield the two account numbers, in their original order.
     */
    public static List<String> getQueryDetailList(){
        // Capacity 16 is only a starting size; the list grows past it if needed, while the item
        // allows up to 20 values.
        List<String> detailAccNoItems = new ArrayList<String>(16);
        List<String> items = QUERYDETAIL_LIST.getCurrentValues();
        for(int i = 0;i < items.size();i++){
            if(!StringUtils.isEmpty(items.get(i))){
                detailAccNoItems.add(items.get(i));
            }
        }
        return detailAccNoItems;
    }

}
