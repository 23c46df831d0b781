/*
 * Maps the receipt service's system settings onto fields, each tagged with an EBConfigMark that
 * gives its key and often a default. The settings cover upload mode, API paths and credentials,
 * upload and task periods, retry counts, alert contacts, monitoring times and logging. Several
 * on/off flags are stored as text, and fields without an initializer stay null or 0 until a value
 * is set. The class itself only stores values through plain getters and setters.
 */
package kd.ebg.receipt.common.framework.receipt.bank;

import kd.ebg.receipt.common.framework.receipt.constant.ConfigDataType;
import kd.ebg.receipt.common.framework.receipt.constant.ConfigType;
import kd.ebg.receipt.common.framework.receipt.mark.EBConfigMark;
import kd.ebg.receipt.common.framework.receipt.mark.EBConfigMarkType;

/**
 * Registers these settings under ConfigType.SYSTEM with bank version ID "ReceiptSystem".
 */
@EBConfigMarkType(configType = ConfigType.SYSTEM,bankVersionID = "ReceiptSystem")
public class ReceiptSystemProperties {

    /**
     * 回单文件上传方式
     */
    @EBConfigMark(name = "receipt_file_upload_way", configName = "", defaultValue = "",
            desc = "", required = true, returnTip = ""
    )
    private String useFileUpload;

    /**
     * 苍穹token获取
     */
    @EBConfigMark(defaultValue = "/api/getAppToken.do")
    private String appTokenUrlCangqiong;

    /**
     * 苍穹用户登录
     */
    @EBConfigMark(defaultValue = "/api/login.do")
    private String accessTokenUrlCangqiong;

    /**
     * 苍穹附件上传
     */
    @EBConfigMark(defaultValue = "/attachment/upload.do")
    private String attachUrlCangqiong;

    /**
     * 苍穹应用ID
     */
    @EBConfigMark(name = "cosmic_app_id", defaultValue = "aqap_receipt")
    private String appIdCangqiong;

    /**
     * 苍穹api访问地址
     */
    @EBConfigMark(name = "cosmic_api_url", defaultValue = "http://127.0.0.1:8080/ierp",
            configName = "填写苍穹开放平台的API地址",
            desc = "appId",
            readonly = "hide"
    )
    private String cosmicApiUrl;

    /**
     * 苍穹应用密钥
     */
    @EBConfigMark(name = "cosmic_app_securet", defaultValue = "123456",dataType = ConfigDataType.PASSWORD,
            desc = "appSecuret",
            readonly = "hide"
    )
    private String appSecuretCangqiong;

    /**
     * 苍穹用户名
     */
    @EBConfigMark(name = "cosmic_user_name")
    private String userCangqiong;


    /**
     * 苍穹账套信息
     */
    @EBConfigMark(name = "cosmic_account_id", defaultValue = "")
    private String cosmic_account_id;

    /**
     * 上传周期
     */
    @EBConfigMark(name = "upload_period",
            defaultValue = "180"
    )
    private int uploadPeriod;

    /**
     * The initializer 1 matches the annotation default, so the field reads 1 even before any
     * configured value is set.
     */
    @EBConfigMark(name = "create_task_period",
            defaultValue = "1"
    )
    private int createTaskPeriod = 1;

    /**
     * Holds "true" or "false" as text, with default "false", so callers compare strings rather
     * than read a boolean.
     */
    @EBConfigMark(name = "search_from_future_date",
            defaultValue = "false"
    )
    private String search_from_future_date;

    /**
     * A text flag defaulting to "true", like isOnlyBySyncRecord below; without an initializer, the
     * field itself is null until set.
     */
    @EBConfigMark(name = "isUseOpenApi",
            defaultValue = "true")
    private String isUseOpenApi;

    @EBConfigMark(name = "isOnlyBySyncRecord",
            defaultValue = "true")
    private String isOnlyBySyncRecord;

    /**
     * Held as a primitive int, so it can never be null, unlike the Integer monitor fields.
     */
    @EBConfigMark(name = "retryingNum",
            defaultValue = "1")
    private int retryingNum = 3;

    /**
     * The initializer 3 matches the annotation default of "3".
     */
    @EBConfigMark(name = "retryingDay",
            defaultValue = "3")
    private int retryingDay = 3;

    /**
     * Alert channel key with default "mobile"; the two fields below hold the mobile and email
     * contact values.
     */
    @EBConfigMark(name = "receiptAlert",
            defaultValue = "mobile")
    private String receiptAlertWay;

    @EBConfigMark(name = "receiptMobile")
    private String receiptMobile;

    @EBConfigMark(name = "receiptEmail")
    private String receiptEmail;

    /**
     * Has no annotation default, so the initializer 20100 is the only default shown here;
     * defect_monitor_time uses the same number as its annotation default.
     */
    @EBConfigMark(name="connect_monitor_time")
    private Integer connect_monitor_time = 20100;

    //缺陷监控天数
    @EBConfigMark(name = "defect_monitor_day", defaultValue = "4",
            desc = "", required = true)
    private Integer defect_monitor_day = 4;

    //缺陷监控时间
    @EBConfigMark(name = "defect_monitor_time", defaultValue = "20100",
            desc = "", required = true)
    private Integer defect_monitor_time = 20100;

    //是否打印回单日志
    @EBConfigMark(name="isPrintReceiptLogger", defaultValue = "false")
    private String isPrintReceiptLogger;

    /**
     * Retry hour with default "6", stored as a String, so it must be parsed before use as a
     * number.
     */
    @EBConfigMark(name = "retry_hour", defaultValue = "6",desc = "",required = true)
    private String retryHourTimeKey;

    /**
     * Returns the boxed value. Because the setter accepts null, unboxing the result into an int
     * can throw NullPointerException.
     */
    public Integer getConnect_monitor_time() {
        return this.connect_monitor_time;
    }

    public void setConnect_monitor_time(Integer connect_monitor_time){
        this.connect_monitor_time = connect_monitor_time;
    }

    public int getCreateTaskPeriod() {
        return createTaskPeriod;
    }

    public void setCreateTaskPeriod(int createTaskPeriod) {
        this.createTaskPeriod = createTaskPeriod;
    }

    public String getUseFileUpload() {
        return useFileUpload;
    }

    public void setUseFileUpload(String useFileUpload) {
        this.useFileUpload = useFileUpload;
    }

    public String getAppTokenUrlCangqiong() {
        return appTokenUrlCangqiong;
    }

    public void setAppTokenUrlCangqiong(String appTokenUrlCangqiong) {
        this.appTokenUrlCangqiong = appTokenUrlCangqiong;
    }

    public String getAccessTokenUrlCangqiong() {
        return accessTokenUrlCangqiong;
    }

    public String getAttachUrlCangqiong() {
        return attachUrlCangqiong;
    }

    public void setAttachUrlCangqiong(String attachUrlCangqiong) {
        this.attachUrlCangqiong = attachUrlCangqiong;
    }

    public String getAppIdCangqiong() {
        return appIdCangqiong;
    }

    public void setAppIdCangqiong(String appIdCangqiong) {
        this.appIdCangqiong = appIdCangqiong;
    }

    public String getCosmicApiUrl() {
        return cosmicApiUrl;
    }

    public void setCosmicApiUrl(String cosmicApiUrl) {
        this.cosmicApiUrl = cosmicApiUrl;
    }

    public String getAppSecuretCangqiong() {
        return appSecuretCangqiong;
    }

    public void setAppSecuretCangqiong(String appSecuretCangqiong) {
        this.appSecuretCangqiong = appSecuretCangqiong;
    }

    public String getUserCangqiong() {
        return userCangqiong;
    }

    public void setUserCangqiong(String userCangqiong) {
        this.userCangqiong = userCangqiong;
    }

    /**
     * uploadPeriod has no initializer, so it reads 0 until a value is set, even though its
     * annotation default is 180.
     */
    public int getUploadPeriod() {
        return uploadPeriod;
    }

    public void setUploadPeriod(int uploadPeriod) {
        this.uploadPeriod = uploadPeriod;
    }

    public String getCosmic_account_id() {
        return cosmic_account_id;
    }

    public void setCosmic_account_id(String cosmic_account_id) {
        this.cosmic_account_id = cosmic_account_id;
    }

    public String getSearch_from_future_date() {
        return search_from_future_date;
    }

    public void setSearch_from_future_date(String search_from_future_date) {
        this.search_from_future_date = search_from_future_date;
    }

    /**
     * Returns the raw text rather than a boolean, so each caller does its own parsing.
     */
    public String getIsUseOpenApi() {
        return isUseOpenApi;
    }

    public void setIsUseOpenApi(String isUseOpenApi) {
        this.isUseOpenApi = isUseOpenApi;
    }

    public int getRetryingNum() {
        return retryingNum;
    }

    public void setRetryingNum(int retryingNum) {
        this.retryingNum = retryingNum;
    }

    public int getRetryingDay() {
        return retryingDay;
    }

    public void setRetryingDay(int retryingDay) {
        this.retryingDay = retryingDay;
    }

    public String getReceiptAlertWay() {
        return receiptAlertWay;
    }

    public void setReceiptAlertWay(String receiptAlertWay) {
        this.receiptAlertWay = receiptAlertWay;
    }

    public void setAccessTokenUrlCangqiong(String accessTokenUrlCangqiong) {
        this.accessTokenUrlCangqiong = accessTokenUrlCangqiong;
    }

    public String getReceiptMobile() {
        return receiptMobile;
    }

    public void setReceiptMobile(String receiptMobile) {
        this.receiptMobile = receiptMobile;
    }

    public String getReceiptEmail() {
        return receiptEmail;
    }

    public void setReceiptEmail(String receiptEmail) {
        this.receiptEmail = receiptEmail;
    }

    /**
     * An Integer getter like getConnect_monitor_time, so a null passed to the setter comes back as
     * null.
     */
    public Integer getDefect_monitor_day() {
        return defect_monitor_day;
    }

    public void setDefect_monitor_day(Integer defect_monitor_day) {
        this.defect_monitor_day = defect_monitor_day;
    }

    public Integer getDefect_monitor_time() {
        return defect_monitor_time;
    }

    public void setDefect_monitor_time(Integer defect_monitor_time) {
        this.defect_monitor_time = defect_monitor_time;
    }

    public String getIsOnlyBySyncRecord() {
        return isOnlyBySyncRecord;
    }

    public void setIsOnlyBySyncRecord(String isOnlyBySyncRecord) {
        this.isOnlyBySyncRecord = isOnlyBySyncRecord;
    }

    public String getIsPrintReceiptLogger() {
        return isPrintReceiptLogger;
    }

    public void setIsPrintReceiptLogger(String isPrintReceiptLogger) {
        this.isPrintReceiptLogger = isPrintReceiptLogger;
    }

    /**
     * Returns the retry hour text as stored, not a parsed number.
     */
    public String getRetryHourTimeKey() {
        return retryHourTimeKey;
    }

    public void setRetryHourTimeKey(String retryHourTimeKey) {
        this.retryHourTimeKey = retryHourTimeKey;
    }
}
