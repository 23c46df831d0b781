/*
 * Holds the receipt service's settings as a single shared bean: ID parts, cache and lock expiry
 * values, auth and signing flags, event pool sizes, and nested Dubbo, Fabric and Cluster groups.
 * Most members are plain getters and setters whose field initializers supply defaults.
 * installHandler and uninstallHandler also keep a handler list in a JSON file on disk. Each call
 * reads the whole array through readHandlers, changes it in memory, and writes it all back through
 * writeHandlers, and the write happens only when the list actually changed.
 */
package kd.ebg.receipt.common.core.properties;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.utils.string.StrUtil;
import kd.ebg.receipt.common.utils.SpringContextUtil;

@Component
public class EBServiceProperties {

    /**
     * Returns whatever instance SpringContextUtil holds for this class. A directly constructed
     * object would carry only the field initializers shown here, not any bound values.
     */
    public static EBServiceProperties getInstance() {
        return SpringContextUtil.getBean(EBServiceProperties.class);
    }

    /**
     * Both ID parts start at 0 until a setter changes them.
     */
    private int workerID = 0;

    public int getWorkerID() {
        return workerID;
    }

    public void setWorkerID(int workerID) {
        this.workerID = workerID;
    }

    public int getDataCenterID() {
        return dataCenterID;
    }

    public void setDataCenterID(int dataCenterID) {
        this.dataCenterID = dataCenterID;
    }

    private int dataCenterID = 0;


    private int detailSyncDays = 3;

    /**
     * Has no initializer, so it stays 0 until setMonitorPeriod is called.
     */
    private int monitorPeriod;

    private String monitorKey = "eb_application.metrics";

    /**
     * A relative path is resolved against the process working directory. readHandlers and
     * writeHandlers both read this field on each call, so changing it redirects later installs and
     * removals.
     */
    private String handlerConfigFile = "./config/handlerReceipt.json";

    /**
     * Used as the charset name both when decoding the file and when encoding it. An unknown name
     * raises an IOException, which the read and write paths wrap.
     */
    private String handlerConfigFileCharset = "UTF-8";

    private int eventMaxSize = 100;

    private int eventThreadSize = 2;

    private boolean ca;

    private boolean tokenAuth;

    private boolean  paySign;

    private long timeLimit;

    private boolean  timeLimitCheck;

    /**
     * No code here reads this tolerance; it is only exposed through its getter and setter.
     */
    private long timeTolerate=2000;


    /**
     * Starts as null, unlike fabric, so getDubbo returns null until setDubbo is called.
     */
    private DubboProp dubbo;

    /**
     * Created eagerly, so getFabric is non-null unless setFabric(null) replaces it.
     */
    private Fabric fabric = new Fabric();

    private long authExpire = 1201;
    private long detailExpire= 30;
    private long detailPagingExpire = 1800;
    /**
     * 5 * 60 gives 300. The class offers a getter for this value but no setter.
     */
    private long detailSyncPeriodExpire = 5 * 60;

    /**
     * 获取流水等待锁时间
     */
    private long detailWaittingLock = 90;

    public long getDetailWaittingLock() {
        return detailWaittingLock;
    }

    /**
     * Takes a boxed Long, so passing null throws NullPointerException when the value is unboxed
     * into the primitive field.
     */
    public void setDetailWaittingLock(Long detailWaittingLock) {
        this.detailWaittingLock = detailWaittingLock;
    }

    /**
     * 5 * 60 gives 300, the same default as detailSyncPeriodExpire.
     */
    private long publicKeyExpire = 5 * 60;

    private long bankCurrencyExpire = 10;

    private long isoCurrencyExpire = 10;

    private Cluster cluster;


    public boolean getPaySign() {
        return paySign;
    }

    public void setPaySign(boolean paySign) {
        this.paySign = paySign;
    }



    /**
     * Groups the Fabric signing switch, its endpoint URLs and its login values. It is populated
     * only through its setters.
     */
    public static class Fabric {
        private boolean fabricSign;

        private String fabricBaseUrl;

        private String fabricAuthUrl;

        private String fabricPutUrl;

        private String fabricValidateUrl;

        private String fabricLogin;

        private String fabricPass;

        public boolean isFabricSign() {
            return fabricSign;
        }

        public void setFabricSign(boolean fabricSign) {
            this.fabricSign = fabricSign;
        }

        public String getFabricBaseUrl() {
            return fabricBaseUrl;
        }

        public void setFabricBaseUrl(String fabricBaseUrl) {
            this.fabricBaseUrl = fabricBaseUrl;
        }

        public String getFabricAuthUrl() {
            return fabricAuthUrl;
        }

        public void setFabricAuthUrl(String fabricAuthUrl) {
            this.fabricAuthUrl = fabricAuthUrl;
        }

        public String getFabricPutUrl() {
            return fabricPutUrl;
        }

        public void setFabricPutUrl(String fabricPutUrl) {
            this.fabricPutUrl = fabricPutUrl;
        }

        public String getFabricValidateUrl() {
            return fabricValidateUrl;
        }

        public void setFabricValidateUrl(String fabricValidateUrl) {
            this.fabricValidateUrl = fabricValidateUrl;
        }

        public String getFabricLogin() {
            return fabricLogin;
        }

        public void setFabricLogin(String fabricLogin) {
            this.fabricLogin = fabricLogin;
        }

        public String getFabricPass() {
            return fabricPass;
        }

        public void setFabricPass(String fabricPass) {
            this.fabricPass = fabricPass;
        }
    }

    /**
     * Groups host, port and resource. The outer cluster field starts as null.
     */
    public static class Cluster {
        private String host;

        private int port;

        private String resource;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public String getResource() {
            return resource;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }
    }

    public static class DubboProp { // dubbo配置

        private String group;

        private String version;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }


    public boolean getCa() {
        return ca;
    }

    public void setCa(boolean ca) {
        this.ca = ca;
    }

    public int getDetailSyncDays() {
        return detailSyncDays;
    }

    public void setDetailSyncDays(int detailSyncDays) {
        this.detailSyncDays = detailSyncDays;
    }

    public int getMonitorPeriod() {
        return monitorPeriod;
    }

    public void setMonitorPeriod(int monitorPeriod) {
        this.monitorPeriod = monitorPeriod;
    }

    public String getMonitorKey() {
        return monitorKey;
    }

    public void setMonitorKey(String monitorKey) {
        this.monitorKey = monitorKey;
    }

    public String getHandlerConfigFile() {
        return handlerConfigFile;
    }

    public void setHandlerConfigFile(String handlerConfigFile) {
        this.handlerConfigFile = handlerConfigFile;
    }

    public String getHandlerConfigFileCharset() {
        return handlerConfigFileCharset;
    }

    public void setHandlerConfigFileCharset(String handlerConfigFileCharset) {
        this.handlerConfigFileCharset = handlerConfigFileCharset;
    }

    public DubboProp getDubbo() {
        return dubbo;
    }

    public void setDubbo(DubboProp dubbo) {
        this.dubbo = dubbo;
    }

    public Fabric getFabric() {
        return fabric;
    }

    public void setFabric(Fabric fabric) {
        this.fabric = fabric;
    }

    public int getEventMaxSize() {
        return eventMaxSize;
    }

    public void setEventMaxSize(int eventMaxSize) {
        this.eventMaxSize = eventMaxSize;
    }

    public int getEventThreadSize() {
        return eventThreadSize;
    }

    public void setEventThreadSize(int eventThreadSize) {
        this.eventThreadSize = eventThreadSize;
    }

    public long getAuthExpire() {
        return authExpire;
    }
    public void setAuthExpire(long authExpire){
        this.authExpire = authExpire;
    }

    public boolean getTokenAuth(){
        return tokenAuth;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setTokenAuth(boolean tokenAuth){
        this.tokenAuth = tokenAuth;
    }

    public boolean isTimeLimitCheck() {
        return timeLimitCheck;
    }

    public void setTimeLimitCheck(boolean timeLimitCheck) {
        this.timeLimitCheck = timeLimitCheck;
    }

    /**
     * Returns the primitive field boxed as a Long, so the result is never null.
     */
    public Long getDetailExpire() {
        return detailExpire;
    }

    public void setDetailExpire(long detailExpire) {
        this.detailExpire = detailExpire;
    }

    /**
     * 流水查询接口的缓存过期时间
     *
     * @return
     */
    public long getDetailPagingExpire() {
        return detailPagingExpire;
    }
    /**
     * 设置流水查询接口的缓存过期时间
     *
     * @param detailPagingExpire 过期时间
     */
    public void setDetailPagingExpire(long detailPagingExpire) {
        this.detailPagingExpire = detailPagingExpire;
    }

    public long getPublicKeyExpire() {
        return publicKeyExpire;
    }

    public void setPublicKeyExpire(long publicKeyExpire) {
        this.publicKeyExpire = publicKeyExpire;
    }

    public long getTimeTolerate() {
        return timeTolerate;
    }

    public void setTimeTolerate(long timeTolerate) {
        this.timeTolerate = timeTolerate;
    }

    public long getBankCurrencyExpire() {
        return bankCurrencyExpire;
    }

    public void setBankCurrencyExpire(long bankCurrencyExpire) {
        this.bankCurrencyExpire = bankCurrencyExpire;
    }

    public long getIsoCurrencyExpire() {
        return isoCurrencyExpire;
    }

    public void setIsoCurrencyExpire(long isoCurrencyExpire) {
        this.isoCurrencyExpire = isoCurrencyExpire;
    }

    public long getDetailSyncPeriodExpire() {
        return this.detailSyncPeriodExpire;
    }


    /**
     * A blank key does nothing. Otherwise the method appends {"key": key} only when no existing
     * element has an equal key, and then rewrites the file. For example, with the file holding
     * [{"key":"a"}], installing "b" writes [{"key":"a"},{"key":"b"}], while installing "a" again
     * leaves the file untouched.
     */
    public void installHandler(String key) {
        if (StrUtil.isNotBlank(key)) {
            JSONObject params = new JSONObject();
            params.put("key", key);
            JSONArray handlers = readHandlers();
            if (handlers.stream().noneMatch(handler -> sameKey(handler, params))) {
                handlers.add(params);
                writeHandlers(handlers);
            }
        }
    }

    /**
     * Removes every element whose key equals the argument, so duplicates are cleared as well. The
     * file is rewritten only if removeIf reports that something was removed. A blank key or an
     * absent key leaves the file as it is.
     */
    public void uninstallHandler(String key) {
        if (StrUtil.isNotBlank(key)) {
            JSONObject params = new JSONObject();
            params.put("key", key);
            JSONArray handlers = readHandlers();
            if (handlers.removeIf(handler -> sameKey(handler, params))) {
                writeHandlers(handlers);
            }
        }
    }

    /**
     * Casts each array element to JSONObject, so the file must hold only JSON objects; any other
     * element type throws ClassCastException. Keys are compared with Objects.equals, so an element
     * with no key matches only when the searched key is also null.
     */
    private static boolean sameKey(Object handler, JSONObject params) {
        return Objects.equals(((JSONObject) handler).get("key"), params.get("key"));
    }

    /**
     * The handler config file holds a JSON array of {"key": ...} objects; a missing file reads as empty.
     */
    private JSONArray readHandlers() {
        Path path = Paths.get(handlerConfigFile);
        if (!Files.exists(path)) {
            return new JSONArray();
        }
        try {
            // Any non-null result from parseArray is returned as is, and null is swapped for an
            // empty array so callers can add or remove directly. Only IOException is wrapped;
            // parse errors from fastjson propagate as they are.
            JSONArray handlers = JSON.parseArray(new String(Files.readAllBytes(path), handlerConfigFileCharset));
            return handlers == null ? new JSONArray() : handlers;
        } catch (IOException e) {
            throw new EBServiceException("读取处理器配置文件失败:" + handlerConfigFile, e);
        }
    }

    private void writeHandlers(JSONArray handlers) {
        // The path is made absolute so that getParent is non-null even for a bare file name such
        // as "handlers.json", where a relative Path would have no parent.
        Path path = Paths.get(handlerConfigFile).toAbsolutePath();
        try {
            // Creates missing parent directories and does nothing if they already exist.
            Files.createDirectories(path.getParent());
            // With no open options, Files.write creates the file or truncates it, so the
            // serialized array fully replaces the previous content.
            Files.write(path, handlers.toJSONString().getBytes(handlerConfigFileCharset));
        } catch (IOException e) {
            throw new EBServiceException("写入处理器配置文件失败:" + handlerConfigFile, e);
        }
    }
}
