/*
 * Defines the receipt module's common business settings as static PropertyConfigItem constants.
 * Each is built once through the PropertyConfigItem builder from a key, a localized name and
 * description, default values, optional allowed values with matching labels, an input type and a
 * BusinessPropertyConfigType group. getAllPropertyConfigItems returns all thirty items under the
 * ID common_business, and getConfigName and getConfigDesc supply the localized title and
 * description. Other code reads current values through the two static helpers or through the
 * public items and key strings directly. The items are static, so every instance of the component
 * shares them.
 */
package kd.ebg.receipt.common.framework.properties;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.constant.ConfigInputType;
import kd.ebg.egf.common.constant.PropertiesOptions;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

/**
 * 电子回单业务通用配置
 */
@Component
public class BusinessPropertyConfig implements PropertyConfig {

    //当日明细查询间隔时间
    static final PropertyConfigItem TODAY_DETAIL_LIMITTIME = PropertyConfigItem.builder()
            .key("today_detail_limitTime")
            .mlName(new MultiLangEnumBridge("当日明细限制查询时间间隔", "BusinessPropertyConfig_0", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("查询当日明细，通过限制时间间隔控制请求发生频率，减少对前置机资源的占用。", "BusinessPropertyConfig_1", "ebg-receipt-common")
            ))
            .defaultValues(Lists.newArrayList("30"))
            .mlSourceNames(Lists.newArrayList(
                    new MultiLangEnumBridge("关闭", "BusinessPropertyConfig_2", "ebg-receipt-common"),
                    new MultiLangEnumBridge("1分钟", "BusinessPropertyConfig_3", "ebg-receipt-common"),
                    new MultiLangEnumBridge("5分钟", "BusinessPropertyConfig_4", "ebg-receipt-common"),
                    new MultiLangEnumBridge("10分钟", "BusinessPropertyConfig_5", "ebg-receipt-common"),
                    new MultiLangEnumBridge("20分钟", "BusinessPropertyConfig_6", "ebg-receipt-common"),
                    new MultiLangEnumBridge("30分钟", "BusinessPropertyConfig_7", "ebg-receipt-common")
            ))
            .sourceValues(Lists.newArrayList("0", "1", "5", "10", "20", "30"))
            .minValueNum(1)
            .maxValueNum(1)
            .mustInput(true)
            .build();

    //付款状态同步次数上限
    public static final PropertyConfigItem QUERY_PAY_COUNT_LIMIT = PropertyConfigItem.builder()
            .key("QUERY_PAY_COUNT_LIMIT")
            .mlName(new MultiLangEnumBridge("付款同步次数最大值。", "BusinessPropertyConfig_8", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("付款状态同步次数达到最大值后，将不再同步该笔付款状态。", "BusinessPropertyConfig_9", "ebg-receipt-common")
            ))
            .defaultValues(Lists.newArrayList("200"))
            .type(BusinessPropertyConfigType.SYNC_PAY_PARAM.getName())
            .set2Integer()
            .build();

    //安全代理证书链开关
    public static final PropertyConfigItem PROXY_CERT_CHAIN_SWITCH = PropertyConfigItem.builder()
            .key("PROXY_CERT_CHAIN_SWITCH")
            .mlName(new MultiLangEnumBridge("安全代理自动查找证书链开关。", "BusinessPropertyConfig_10", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("配置为'是'，银企云平台会根据证书链自动寻找验签证书。配置为'否'，银企云平台会默认证书链的第一个证书用作验签", "BusinessPropertyConfig_11", "ebg-receipt-common")
            ))
            .mlSourceNames(mlTrueFalseCN)
            .sourceValues(trueFalseEN)
            .defaultValues(defaultFalse)
            .mustInput(true)
            .build();

    /**
     * Reads the current value of PROXY_CERT_CHAIN_SWITCH as a boolean. That item takes its allowed
     * values, labels and default from trueFalseEN, mlTrueFalseCN and defaultFalse, which are
     * inherited from the implemented PropertyConfig interface. Its description says that with
     * 'yes' the verification certificate is looked up along the certificate chain, and with 'no'
     * the first certificate of the chain is used. This method keeps no copy of its own and asks
     * the item again on every call.
     */
    public static boolean isCertChain() {
        return PROXY_CERT_CHAIN_SWITCH.getCurrentValueAsBoolean();
    }

    /**
     * Returns the same-day detail query interval. TODAY_DETAIL_LIMITTIME is package-private, so
     * code outside this package reaches it only through this method. Its source values 0, 1, 5, 10
     * and 20 are paired in order with the labels off and 1, 5, 10 and 20 minutes, the last value
     * 30 with 30 minutes, and the default is "30". For example, choosing the 10-minute label
     * stores "10", which getCurrentValueAsInt gives back as 10; a result of 0 is the option
     * labelled off.
     */
    public static int getTodayDetailLimitTime() {
        return TODAY_DETAIL_LIMITTIME.getCurrentValueAsInt();
    }

    /**
     * The key strings are public so other code can refer to a setting by the same string its item
     * is registered under. Items built below with .key(someKey) share one of these constants.
     * createTaskPeriod, uploadPeriod and the RECEIPT_EVES_PARAM items use literal keys written
     * inline instead.
     */
    public static final String cosmicAppIdKey = "cosmic_app_id";
    public static final String cosmicApiUrlKey = "cosmic_api_url";
    /**
     * Key of cosmicAppSecuret, the only upload setting given the PASSWORD input type.
     */
    public static final String cosmicAppSecuretKey = "cosmic_app_securet";
    public static final String cosmicUserNameKey = "cosmic_user_name";
    public static final String cosmicAccountIdKey = "cosmic_account_id";
    public static final String receiptFileUploadWayKey = "receipt_file_upload_way";
    public static final String isUseOpenApiKey = "isUseOpenApi";
    public static final String isOnlyBySyncRecordKey = "isOnlyBySyncRecord";
    public static final String isPrintReceiptLoggerKey = "isPrintReceiptLogger";
    /**
     * retryingNumKey and retryingDayKey key the two download retry settings retryingNum and
     * retryingDay further down. Both default to 3.
     */
    public static final String retryingNumKey = "retryingNum";
    public static final String retryingDayKey = "retryingDay";
    /**
     * Key of receiptAlertWay, whose value selects which of the two recipient lists keyed just
     * below applies.
     */
    public static final String receiptAlertWayKey = "receiptAlert";
    public static final String receiptMobileKey = "receiptMobile";
    public static final String receiptEmailKey = "receiptEmail";
    public static final String connectMonitorTimeKey = "connect_monitor_time";
    public static final String defectMonitorDayKey = "defect_monitor_day";
    public static final String defectMonitorTimeKey = "defect_monitor_time";
    public static final String retryHourTimeKey = "retry_hour";
    /**
     * Key of RETRYING_TASK_NUM, the retry count for tasks that failed because no transaction
     * details were found.
     */
    public static final String retryingTaskNumKey = "retryingTaskNum";

    //是否调用微服务
    public static final PropertyConfigItem isUseOpenApi = PropertyConfigItem.builder()
            .key(isUseOpenApiKey)
            .mlName(new MultiLangEnumBridge("是否调用微服务", "BusinessPropertyConfig_12", "ebg-receipt-common"))
            .defaultValues(Lists.newArrayList("true"))
            .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
            .sourceValues(Lists.newArrayList("true", "false"))
            .mlSourceNames(Lists.newArrayList(PropertiesOptions.YES_NAME, PropertiesOptions.NO_NAME))
            .mustInput(true)
            .readonly(false)
            .build();

    //回单文件上传方式
    public static final PropertyConfigItem receiptFileUploadWay = PropertyConfigItem.builder()
            .key(receiptFileUploadWayKey)
            .mlName(new MultiLangEnumBridge("回单文件上传方式", "BusinessPropertyConfig_13", "ebg-receipt-common"))
            .mlDefaultValues(Lists.newArrayList(PropertiesOptions.UPLOAD_WAY_CANGQIONG))
            .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
            .mustInput(true)
            .readonly(true)
            .build();

    /**
     * cosmicAppId opens the upload connection settings, together with cosmicUserName,
     * cosmicApiUrl, cosmicAccountId and cosmicAppSecuret. They share the RECEIPT_UPLOAD_PARAM
     * group with isUseOpenApi and receiptFileUploadWay. Unlike those two, this class gives them no
     * default values and calls no mustInput, so they stay optional here. isUseOpenApi defaults to
     * "true", with true and false paired in order with yes and no labels. receiptFileUploadWay is
     * read-only and gets its default through mlDefaultValues, a localized entry, instead of a
     * plain string.
     */
    public static final PropertyConfigItem cosmicAppId = PropertyConfigItem.builder()
            .key(cosmicAppIdKey)
            .mlName(new MultiLangEnumBridge("开放平台认证系统编号", "BusinessPropertyConfig_14", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("请先在【开发服务云】->【开放平台】->【第三方应用】中创建一条回单文件上传应用", "BusinessPropertyConfig_15", "ebg-receipt-common")
            ))
            .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
            .build();

    /**
     * The description says only a mobile number is accepted. This item sets no input type or value
     * limit that would enforce that format.
     */
    public static final PropertyConfigItem cosmicUserName = PropertyConfigItem.builder()
            .key(cosmicUserNameKey)
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("仅支持手机号", "BusinessPropertyConfig_16", "ebg-receipt-common")
            ))
            .mlName(new MultiLangEnumBridge("苍穹开放平台登录用户", "BusinessPropertyConfig_17", "ebg-receipt-common"))
            .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
            .build();

    /**
     * Free-text setting holding the platform API address. Its description gives an example made of
     * scheme, host, port and path.
     */
    public static final PropertyConfigItem cosmicApiUrl = PropertyConfigItem.builder()
            .key(cosmicApiUrlKey)
            .mlName(new MultiLangEnumBridge("苍穹开放平台api地址", "BusinessPropertyConfig_18", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("登录苍穹开放平台地址，示例:https://203.0.113.10:1026/ierp。", "BusinessPropertyConfig_45", "ebg-receipt-common"),
                    new MultiLangEnumBridge("", "", "")
            ))
            .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
            .build();

    /**
     * The description calls this a numeric string of about 19 digits, needed only for a
     * third-party platform. Because set2Integer is not called it stays a string, and a 19-digit
     * number would not fit in an int, whose largest value has 10 digits.
     */
    public static final PropertyConfigItem cosmicAccountId = PropertyConfigItem.builder()
            .key(cosmicAccountIdKey)
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("数据中心ID通过苍穹租户详情界面获取，一般为19位的数字字符串，只有对接第三方苍穹平台时需要配置，默认置空。", "BusinessPropertyConfig_19", "ebg-receipt-common")
            ))
            .mlName(new MultiLangEnumBridge("数据中心ID", "BusinessPropertyConfig_20", "ebg-receipt-common"))
            .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
            .build();

    /**
     * Its name and its description both load resource key BusinessPropertyConfig_21. Changing that
     * resource text therefore changes both at once.
     */
    public static final PropertyConfigItem cosmicAppSecuret = PropertyConfigItem.builder()
            .key(cosmicAppSecuretKey)
            .mlName(new MultiLangEnumBridge("Access Token加密认证密钥。", "BusinessPropertyConfig_21", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("Access Token加密认证密钥。", "BusinessPropertyConfig_21", "ebg-receipt-common")
            ))
            .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
            .inputType(ConfigInputType.PASSWORD.getInputType())
            .build();

    //自动创建回单任务天数
    public static final PropertyConfigItem createTaskPeriod = PropertyConfigItem.builder()
            .key("create_task_period")
            .mlName(new MultiLangEnumBridge("自动创建回单任务天数", "BusinessPropertyConfig_22", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("设置一个回单日期距离现在的天数。在此时间段内的任务，才会自动创建对应日期的回单任务，默认为1天。请勿随意修改。", "BusinessPropertyConfig_23", "ebg-receipt-common")
            ))
            .defaultValues(Lists.newArrayList("1"))
            .type(BusinessPropertyConfigType.RECEIPT_DOWNLOAD_PARAM.getName())
            .mustInput(true)
            .set2Integer()
            .maxValueNum(90)
            .minValueNum(1)
            .readonly(false)
            .build();

    /**
     * uploadPeriod is the number of days back each run checks files for upload to the attachment
     * server. It is an integer defaulting to 180, read-only, and has no minValueNum or
     * maxValueNum. The createTaskPeriod item above it is editable, defaults to 1 and sets
     * minValueNum 1 and maxValueNum 90. Only dates within that many days get receipt tasks created
     * automatically. Both descriptions warn users not to change the value casually.
     */
    public static final PropertyConfigItem uploadPeriod = PropertyConfigItem.builder()
            .key("upload_period")
            .mlName(new MultiLangEnumBridge("回单文件上传天数", "BusinessPropertyConfig_24", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("设置一个天数每次执行时检查这天数内的文件是否要上传到附件服务器，默认为180天。请勿随意修改。", "BusinessPropertyConfig_25", "ebg-receipt-common")
            ))
            .defaultValues(Lists.newArrayList("180"))
            .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
            .mustInput(true)
            .set2Integer()
            .readonly(true)
            .build();

    /**
     * Chooses how the download side decides whether transaction details were already downloaded.
     * With true, the default, it goes by whether a sync record exists; with false, it goes by
     * whether the details exist in the database. The values are the strings true and false paired
     * in order with the yes and no labels, so reordering one list without the other would swap
     * what users see against what is stored.
     */
    public static final PropertyConfigItem isOnlyBySyncRecord = PropertyConfigItem.builder()
            .key(isOnlyBySyncRecordKey)
            .mlName(new MultiLangEnumBridge("判断交易明细是否下载是否依靠同步记录", "BusinessPropertyConfig_26", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("判断交易明细是否下载是否依靠同步记录,默认为是", "BusinessPropertyConfig_43", "ebg-receipt-common"),
                    new MultiLangEnumBridge("1.是的情况下,判断明细是否下载将通过同步记录有无来判断交易明细是否下载", "BusinessPropertyConfig_44", "ebg-receipt-common"),
                    new MultiLangEnumBridge("2.否的情况下,判断明细是否下载将通过数据库中的交易明细有无来判断交易明细是否下载", "BusinessPropertyConfig_29", "ebg-receipt-common")
            ))
            .defaultValues(Lists.newArrayList("true"))
            .type(BusinessPropertyConfigType.RECEIPT_DOWNLOAD_PARAM.getName())
            .sourceValues(Lists.newArrayList("true", "false"))
            .mlSourceNames(Lists.newArrayList(PropertiesOptions.YES_NAME, PropertiesOptions.NO_NAME))
            .mustInput(true)
            .readonly(false)
            .build();

    /**
     * Number of same-day resets of a receipt task when fewer receipts than transaction details
     * were downloaded, each retry waiting for the next scheduled run. It is an integer defaulting
     * to 3, with minValueNum 0 and maxValueNum 30. With the default, a task that keeps coming up
     * short is reset at most 3 times that day.
     */
    public static final PropertyConfigItem retryingNum = PropertyConfigItem.builder()
            .key(retryingNumKey)
            .mlName(new MultiLangEnumBridge("回单推送不全时当天重置任务次数", "BusinessPropertyConfig_30", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("下载的回单数量小于明细数，回单任务重置的次数，每次间隔按调度周期执行。", "BusinessPropertyConfig_31", "ebg-receipt-common")
            ))
            .defaultValues(Lists.newArrayList("3"))
            .type(BusinessPropertyConfigType.RECEIPT_DOWNLOAD_PARAM.getName())
            .mustInput(true)
            .set2Integer()
            .maxValueNum(30)
            .minValueNum(0)
            .readonly(false)
            .build();

    /**
     * Number of days within which a task whose transaction details have no receipts is reset to
     * download-failed and fetched again. The settings match retryingNum: integer, default 3,
     * minValueNum 0, maxValueNum 30. With 3, such a task is only retried while inside that 3-day
     * window.
     */
    public static final PropertyConfigItem retryingDay = PropertyConfigItem.builder()
            .key(retryingDayKey)
            .mlName(new MultiLangEnumBridge("未推送回单时重置任务天数", "BusinessPropertyConfig_32", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("如果存在交易流水而没有回单的情况，回单任务重置为下载失败，任务天数内会重新下载。", "BusinessPropertyConfig_33", "ebg-receipt-common")
            ))
            .defaultValues(Lists.newArrayList("3"))
            .type(BusinessPropertyConfigType.RECEIPT_DOWNLOAD_PARAM.getName())
            .mustInput(true)
            .set2Integer()
            .maxValueNum(30)
            .minValueNum(0)
            .readonly(false)
            .build();

    /**
     * Covers a different failure from retryingNum: a download that failed because no transaction
     * details existed. It allows 2 resets by default, each spaced by the schedule, with
     * minValueNum 0 and maxValueNum 30. It belongs to the RECEIPT_DOWNLOAD_PARAM group with
     * createTaskPeriod, isOnlyBySyncRecord, retryingNum and retryingDay.
     */
    public static final PropertyConfigItem RETRYING_TASK_NUM = PropertyConfigItem.builder()
            .key(retryingTaskNumKey)
            .mlName(new MultiLangEnumBridge("失败回单任务重试次数", "BusinessPropertyConfig_66", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("无交易明细时，回单任务下载失败，回单任务重置下载的次数，每次间隔按调度周期执行。", "BusinessPropertyConfig_67", "ebg-receipt-common")
            ))
            .defaultValues(Lists.newArrayList("2"))
            .type(BusinessPropertyConfigType.RECEIPT_DOWNLOAD_PARAM.getName())
            .mustInput(true)
            .set2Integer()
            .maxValueNum(30)
            .minValueNum(0)
            .readonly(false)
            .build();

    /**
     * Picks mobile or email, with mobile as the default, and receiptMobile or receiptEmail below
     * holds the matching recipients. Both recipient items set mustInput(false), so choosing a way
     * does not by itself require its recipient list to be filled.
     */
    public static final PropertyConfigItem receiptAlertWay = PropertyConfigItem.builder()
            .key(receiptAlertWayKey)
            .mlName(new MultiLangEnumBridge("告警方式", "BusinessPropertyConfig_34", "ebg-receipt-common"))
            .defaultValues(Lists.newArrayList("mobile"))
            .type(BusinessPropertyConfigType.RECEIPT_ALERT_PARAM.getName())
            .sourceValues(Lists.newArrayList("mobile", "email"))
            .mlSourceNames(Lists.newArrayList(PropertiesOptions.MOBILE_DESC, PropertiesOptions.EMAIL_DESC))
            .mustInput(true)
            .readonly(false)
            .build();

    /**
     * Per its description, several numbers go into one text-area value separated by semicolons. It
     * is optional and uses maxValueNum 200, the same as receiptEmail.
     */
    public static final PropertyConfigItem receiptMobile = PropertyConfigItem.builder()
            .key(receiptMobileKey)
            .mlName(new MultiLangEnumBridge("手机号", "BusinessPropertyConfig_35", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("短信接收人手机号,多个手机号支持通过分号;隔开", "BusinessPropertyConfig_36", "ebg-receipt-common")
            ))
            .defaultValues(Lists.newArrayList(""))
            .type(BusinessPropertyConfigType.RECEIPT_ALERT_PARAM.getName())
            .mustInput(false)
            .inputType(ConfigInputType.TEXTAREA.getInputType())
            .maxValueNum(200)
            .readonly(false)
            .build();

    /**
     * Email counterpart of receiptMobile: semicolon-separated addresses in a text area, optional,
     * in the RECEIPT_ALERT_PARAM group. The isPrintReceiptLogger item after it is the only
     * RECEIPT_LOGGER_PARAM setting, with true and false values and a default of false.
     */
    public static final PropertyConfigItem receiptEmail = PropertyConfigItem.builder()
            .key(receiptEmailKey)
            .mlName(new MultiLangEnumBridge("收件人", "BusinessPropertyConfig_37", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("收件人邮箱地址，多个邮箱支持通过分号隔开。", "BusinessPropertyConfig_38", "ebg-receipt-common")
            ))
            .defaultValues(Lists.newArrayList(""))
            .type(BusinessPropertyConfigType.RECEIPT_ALERT_PARAM.getName())
            .mustInput(false)
            .readonly(false)
            .inputType(ConfigInputType.TEXTAREA.getInputType())
            .maxValueNum(200)
            .build();


    //是否记录回单应用日志，默认为否
    public static final PropertyConfigItem isPrintReceiptLogger = PropertyConfigItem.builder()
            .key(isPrintReceiptLoggerKey)
            .mlName(new MultiLangEnumBridge("是否记录回单应用日志", "BusinessPropertyConfig_39", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("是否记录回单应用日志,默认为否", "BusinessPropertyConfig_40", "ebg-receipt-common")
            ))
            .defaultValues(Lists.newArrayList("false"))
            .type(BusinessPropertyConfigType.RECEIPT_LOGGER_PARAM.getName())
            .sourceValues(Lists.newArrayList("true", "false"))
            .mlSourceNames(Lists.newArrayList(PropertiesOptions.YES_NAME, PropertiesOptions.NO_NAME))
            .mustInput(true)
            .readonly(false)
            .build();


    /**
     * Switches receipt and statement retrieval to the system named in its label instead of each
     * bank separately, defaulting to off. Its stored values are the strings off and on, not the
     * true and false used by isUseOpenApi, isOnlyBySyncRecord and isPrintReceiptLogger. It heads
     * the RECEIPT_EVES_PARAM group, whose other items hold that system's host, port, URI, member
     * codes and certificates.
     */
    public static final PropertyConfigItem IS_OPEN_EVES = PropertyConfigItem.builder()
            .key("is_open_eves_key")
            .mlName(new MultiLangEnumBridge("调用互联互通系统获取回单/对账单", "BusinessPropertyConfig_46", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("电子回单模块对接了互联互通系统，获取银行回单/对账单文件，开启该内容，可以通过互联互通系统获取回单信息，无需通过各个银行独立获取回单文件。", "BusinessPropertyConfig_47", "ebg-receipt-common")))
            .defaultValues(Lists.newArrayList("off"))
            .type(BusinessPropertyConfigType.RECEIPT_EVES_PARAM.getName())
            .sourceValues(Lists.newArrayList("off", "on"))
            .mlSourceNames(Lists.newArrayList(PropertiesOptions.OFF_NAME, PropertiesOptions.ON_NAME))
            .mustInput(true)
            .readonly(false)
            .build();

    /**
     * Required host setting that accepts either an IP address or a domain name. Its description
     * tells users to adjust the preset to their own situation.
     */
    public static final PropertyConfigItem RECEIPT_IP = PropertyConfigItem.builder()
            .key("receipt_ip")
            .mlName(new MultiLangEnumBridge("IP或域名", "BusinessPropertyConfig_48", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("互联互通请求ip/域名；默认内容为：待定；用户可根据实际情况进行调整。", "BusinessPropertyConfig_49", "ebg-receipt-common")))
            .defaultValues(Lists.newArrayList("eves-test.example"))
            .type(BusinessPropertyConfigType.RECEIPT_EVES_PARAM.getName())
            .readonly(false)
            .mustInput(true)
            .build();

    /**
     * Integer port setting with default 443. It sets minValueNum 0 and maxValueNum 65535, the span
     * of a TCP port number.
     */
    public static final PropertyConfigItem RECEIPT_PORT = PropertyConfigItem.builder()
            .key("receipt_port")
            .mlName(new MultiLangEnumBridge("端口号", "BusinessPropertyConfig_50", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("互联互通请求端口号；默认内容为：待定；用户可根据实际情况进行调整。", "BusinessPropertyConfig_51", "ebg-receipt-common")))
            .defaultValues(Lists.newArrayList("443"))
            .type(BusinessPropertyConfigType.RECEIPT_EVES_PARAM.getName())
            .readonly(false)
            .set2Integer()
            .maxValueNum(65535)
            .minValueNum(0)
            .mustInput(true)
            .build();

    /**
     * Signing certificate ID, required. Per its description, it comes from that system's staff, as
     * do DES_CODE, RECEIVE_CODE and SRC_CODE.
     */
    public static final PropertyConfigItem SIG_CER_NO = PropertyConfigItem.builder()
            .key("sig_cer_no")
            .mlName(new MultiLangEnumBridge("签名证书ID", "BusinessPropertyConfig_52", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("签名证书id,互联互通系统人员提供；", "BusinessPropertyConfig_53", "ebg-receipt-common")))
            .defaultValues(Lists.newArrayList(""))
            .type(BusinessPropertyConfigType.RECEIPT_EVES_PARAM.getName())
            .readonly(false)
            .mustInput(true)
            .build();

    /**
     * Request URI for that system, required. It is preset in this class, and its description lets
     * users change it to fit their setup.
     */
    public static final PropertyConfigItem RECEIPT_URI = PropertyConfigItem.builder()
            .key("receipt_uri")
            .mlName(new MultiLangEnumBridge("URI", "BusinessPropertyConfig_54", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("请求互联互通的URI，由互联互通系统人员提供，用户可以根据实际情况进行调整；", "BusinessPropertyConfig_55", "ebg-receipt-common")))
            .defaultValues(Lists.newArrayList("/d6abffb2/fe9e373f/eves"))
            .type(BusinessPropertyConfigType.RECEIPT_EVES_PARAM.getName())
            .readonly(false)
            .mustInput(true)
            .build();

    /**
     * Platform public key certificate, described as used to verify signatures. Like PRIVATE_CERT
     * it uses the UPLOAD input type rather than text or password.
     */
    public static final PropertyConfigItem PUBLIC_PK = PropertyConfigItem.builder()
            .key("public_pk")
            .mlName(new MultiLangEnumBridge("平台公钥证书", "BusinessPropertyConfig_56", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("验签公钥证书", "BusinessPropertyConfig_57", "ebg-receipt-common")))
            .defaultValues(Lists.newArrayList(""))
            .type(BusinessPropertyConfigType.RECEIPT_EVES_PARAM.getName())
            .inputType(ConfigInputType.UPLOAD.getInputType())
            .readonly(false)
            .mustInput(true)
            .build();

    /**
     * User private key certificate, described as used for signing and encryption. It is required
     * and uses the UPLOAD input type.
     */
    public static final PropertyConfigItem PRIVATE_CERT = PropertyConfigItem.builder()
            .key("private_cert")
            .mlName(new MultiLangEnumBridge("用户私钥证书", "BusinessPropertyConfig_58", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("签名加密私钥证书", "BusinessPropertyConfig_59", "ebg-receipt-common")))
            .defaultValues(Lists.newArrayList(""))
            .type(BusinessPropertyConfigType.RECEIPT_EVES_PARAM.getName())
            .readonly(false)
            .inputType(ConfigInputType.UPLOAD.getInputType())
            .mustInput(true)
            .build();

    /**
     * Receiving-end member code assigned when signing up with that system. It is required.
     */
    public static final PropertyConfigItem DES_CODE = PropertyConfigItem.builder()
            .key("des_code")
            .mlName(new MultiLangEnumBridge("接收端成员编号", "BusinessPropertyConfig_60", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("签约互联互通系统的接收端成员编号，互联互通系统人员提供", "BusinessPropertyConfig_61", "ebg-receipt-common")))
            .defaultValues(Lists.newArrayList(""))
            .type(BusinessPropertyConfigType.RECEIPT_EVES_PARAM.getName())
            .readonly(false)
            .mustInput(true)
            .build();

    /**
     * Client code of the signed-up customer on that system. It is required.
     */
    public static final PropertyConfigItem RECEIVE_CODE = PropertyConfigItem.builder()
            .key("receive_code")
            .mlName(new MultiLangEnumBridge("接收端编号", "BusinessPropertyConfig_62", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("签约互联互通系统的客户编号，互联互通系统人员提供", "BusinessPropertyConfig_63", "ebg-receipt-common")))
            .defaultValues(Lists.newArrayList(""))
            .type(BusinessPropertyConfigType.RECEIPT_EVES_PARAM.getName())
            .mustInput(true)
            .readonly(false)
            .build();

    /**
     * Initiating member code on that system, required. It is the last RECEIPT_EVES_PARAM item.
     */
    public static final PropertyConfigItem SRC_CODE = PropertyConfigItem.builder()
            .key("src_code")
            .mlName(new MultiLangEnumBridge("发起成员编号", "BusinessPropertyConfig_64", "ebg-receipt-common"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("签约互联互通系统的发起端成员编号，互联互通系统人员提供", "BusinessPropertyConfig_65", "ebg-receipt-common")))
            .defaultValues(Lists.newArrayList(""))
            .type(BusinessPropertyConfigType.RECEIPT_EVES_PARAM.getName())
            .mustInput(true)
            .readonly(false)
            .build();

    /**
     * Returns a new ArrayList built by Lists.newArrayList on every call, so a caller that adds or
     * removes entries changes only its own list. The PropertyConfigItem objects inside are the
     * shared static ones. Each of the thirty items declared in this class appears once, in an
     * order that differs from declaration order. A new item has to be added here as well as
     * declared, or this method will not return it.
     */
    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        return Lists.newArrayList(
                TODAY_DETAIL_LIMITTIME,
                QUERY_PAY_COUNT_LIMIT,
                PROXY_CERT_CHAIN_SWITCH,
                isUseOpenApi,
                receiptFileUploadWay,
                cosmicApiUrl,
                cosmicUserName,
                cosmicAppId,
                cosmicAppSecuret,
                isOnlyBySyncRecord,
                cosmicAccountId,
                createTaskPeriod,
                retryingNum,
                retryingDay,
                RETRYING_TASK_NUM,
                uploadPeriod,
                receiptAlertWay,
                receiptEmail,
                receiptMobile,
                isPrintReceiptLogger,
                IS_OPEN_EVES,
                RECEIPT_IP,
                RECEIPT_PORT,
                RECEIPT_URI,
                RECEIVE_CODE,
                SRC_CODE,
                DES_CODE,
                SIG_CER_NO,
                PUBLIC_PK,
                PRIVATE_CERT
        );
    }

    /**
     * Returns the fixed string ID of this settings set. It goes together with the enum constant
     * returned by getPropertyName.
     */
    @Override
    public String getPropertyConfigID() {
        return "common_business";
    }

    @Override
    public PropertyName getPropertyName() {
        return PropertyName.COMMON_BUSINESS;
    }

    /**
     * Loads the localized title through ResManager.loadKDString with resource key
     * BusinessPropertyConfig_41 in the ebg-receipt-common project. Every MultiLangEnumBridge in
     * this class uses that same project.
     */
    @Override
    public String getConfigName() {
        return ResManager.loadKDString("业务配置", "BusinessPropertyConfig_41", "ebg-receipt-common");
    }

    /**
     * Loads the localized description the same way as getConfigName, using resource key
     * BusinessPropertyConfig_42.
     */
    @Override
    public String getConfigDesc() {
        return ResManager.loadKDString("通用业务配置", "BusinessPropertyConfig_42", "ebg-receipt-common");
    }

}
