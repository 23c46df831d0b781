/*
 * Works out which receipt match fields a bank version must send, and checks a receipt's JSON for
 * fields that are missing. selectMustFiledByBankVersion starts from the version's match rule and
 * removes keys from it. It then merges in the per-version common fields built by
 * filterMustCommonByParserRegister, which caches each result in the static concurrent map under an
 * account-version-"common" key. isDefectByMatchNo checks a JSON string against such a field map.
 * Callers reach the methods through the lazily created singleton.
 */
package kd.ebg.receipt.common.utils;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Objects;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.cache.CosmicConstants;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.receipt.common.framework.frame.EBGLogger;
import kd.ebg.receipt.common.framework.match.MatchRule;
import kd.ebg.receipt.common.framework.receipt.parse.FileParserRegister;
import kd.ebg.receipt.common.framework.receipt.parse.api.IFileInfo;

public class ReceiptMatchUtils {
    EBGLogger logger = EBGLogger.getInstance().getLogger(ReceiptMatchUtils.class);
    /**
     * 获取每个银行对应的版本是否有pdf或者ofd的版本信息。
     * _各银行版本上送必须字段保存
     */
    //$ACCOUNTID$-$银行版本$-common
    public static Map<String, Map<String, String>> bankVersionCommonParams = Maps.newConcurrentMap();

    /**
     * Created on the first getInstance call; because getInstance is synchronized, concurrent first
     * calls still end up sharing one instance.
     */
    private static ReceiptMatchUtils instance = null;

    public synchronized static ReceiptMatchUtils getInstance() {
        if (instance == null) {
            instance = new ReceiptMatchUtils();
        }
        return instance;
    }

    /**
     * 判断是否缺少回单匹配必要字段
     */
    public String isDefectByMatchNo(String jsonStr, Map<String, String> receiptParamsMap) {
        // Returns null both when no field is missing and when anything throws, such as a parse
        // failure, which is only logged. A null result therefore means either "complete" or
        // "error".
        try {
            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
            StringBuilder defectMsg = new StringBuilder();
            for (Map.Entry<String, String> entry : receiptParamsMap.entrySet()) {
                String key = entry.getKey();
                // Entries are skipped by their value, not their key: a value of the literal "e",
                // or equal to slot 0 or slot 2 of the default key array, is never reported.
                if (Objects.equals(entry.getValue(), "e")
                        || Objects.equals(entry.getValue(), CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[0])
                        || Objects.equals(entry.getValue(), CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[2])) {
                    continue;
                }
                // A field counts as present only if the key exists and its string is non-empty and
                // not "e". For example, {"k":"e"} is reported as missing for key k.
                if (jsonObject.containsKey(key)
                        && (!StringUtils.isEmpty(jsonObject.getString(key)) && !Objects.equals("e", jsonObject.getString(key)))) {
                    continue;
                }
                // Each missing key appends one localized message, so the result joins the messages
                // in the map's iteration order with no separator.
                defectMsg.append(String.format(ResManager.loadKDString("字段%s的值缺失。", "ReceiptMatchUtils_1", "ebg-receipt-common"), key));
            }
            if (defectMsg.length() <= 0) {
                return null;
            }
            return defectMsg.toString();
        } catch (Throwable e) {
            logger.error("isDefectByMatchNo#error:" + e.getMessage(), e);
            return null;

        }
    }

    /**
     * 获取每个版本通用的字段，不能了解具体银行的字段，只是告知某个字段。
     * 各个银行不同的字段，必须保存成一个key
     *
     * <p>
     * 使用到SpringContext,因此springContext必须能正确获取，这个不能有问题。
     */
    public Map<String, String> filterMustCommonByParserRegister(String bankVersion) {
        //判断缓存信息
        String key = String.format("%s-%s-%s", RequestContext.get().getAccountId(), bankVersion, "common");
        // The key includes the current request's account id, so accounts cache separately. A key
        // that is present but mapped to null falls through and is rebuilt.
        if (bankVersionCommonParams.containsKey(key)) {
            if (Objects.nonNull(bankVersionCommonParams.get(key))) {
                return bankVersionCommonParams.get(key);
            }

        }
        Map<String, String> result = Maps.newHashMapWithExpectedSize(6);
        FileParserRegister fileParserRegister = SpringContextUtil.getBean(FileParserRegister.class);
        // The lookup uses a fixed dummy file name. A null result is returned as an empty map
        // without being cached, so the lookup repeats on every call for that version.
        IFileInfo iFileInfo = fileParserRegister.getFileInfo(bankVersion, "xxx" + ".pfd");
        if (iFileInfo == null) {
            return result;
        }
        // Slot 5 is added whenever a parser is found.
        result.put(CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[5], CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[5]);
        //金额
        try {
            // The same pattern holds for each getter below: a value other than exactly "e", or a
            // getter that throws, adds the field. For example, getAmount returning "e" leaves slot
            // 3 out, while throwing puts it in.
            String value = iFileInfo.getAmount();
            if (!Objects.equals(value, "e")) {
                result.put(CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[3], CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[3]);
            }
        } catch (Exception e) {
            result.put(CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[3], CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[3]);

        }
        //借贷
        try {
            String value = iFileInfo.getCdFlag();
            if (!Objects.equals(value, "e")) {
                result.put(CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[4], CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[4]);
            }
        } catch (Exception e) {
            result.put(CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[4], CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[4]);

        }
        //对方账号
        try {
            String value = iFileInfo.getOppAccNo();
            if (!Objects.equals(value, "e")) {
                result.put(CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[1], CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[1]);
            }
        } catch (Exception e) {
            result.put(CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[1], CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[1]);

        }

        //保存
        bankVersionCommonParams.put(key, result);
        // The map handed back is the same object stored in the cache, so a caller that changed it
        // would change later results for that key.
        return result;


    }

    /**
     * 根据银行版本，筛选上送必须字段。
     */
    public Map<String, String> selectMustFiledByBankVersion(String bankVersion) {
        // The order matters: drop "baseMatchRule", drop every default key when a parser exists,
        // merge back the parser-derived common fields, then drop slots 0 and 2. With a parser
        // whose getAmount returns "e", slot 3 is removed and not re-added.
        Map<String, String> matchRule = MatchRule.getInstance().getReceiptMatchRule(bankVersion);
        //去掉下方的多余字段
        matchRule.remove("baseMatchRule");
        //如果支持新型ofd/pdf，新型匹配字段不作为银行通用的必须上送字段。
        FileParserRegister fileParserRegister = SpringContextUtil.getBean(FileParserRegister.class);
        IFileInfo iFileInfo = fileParserRegister.getFileInfo(bankVersion, "xxx" + ".pfd");
        // Without a parser, the rule's own default keys stay, except slots 0 and 2, and the
        // common-field map adds nothing.
        if (iFileInfo != null) {
            for (String key : CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY) {

                //移除新型匹配字段，不作为通用字段。
                matchRule.remove(key);
            }
        }
        //获取通配必须字段
        Map<String, String> commonByParserRegister = filterMustCommonByParserRegister(bankVersion);
        matchRule.putAll(commonByParserRegister);
        //移除映射的字段
        matchRule.remove(CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[0]);
        matchRule.remove(CosmicConstants.DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY[2]);
        return matchRule;
    }


}
