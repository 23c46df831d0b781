/*
 * Resolves the bank account number used for reconciliation when the caller gives none. Both
 * methods return a non-empty accNo unchanged. Otherwise they map bank code BC-0025 to version
 * BOC_NET and return the first account the account service finds. One method searches by the
 * current context's customer ID; the other searches by the bank login ID of the stored
 * reconciliation detail. An empty result throws IllegalArgumentException with a localized message.
 */
package kd.ebg.receipt.common.utils.reconciliation;

import com.google.common.base.Preconditions;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.service.acnt.BankAcntService;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.receipt.common.model.reconciliation.ReconciliationDetail;
import kd.ebg.receipt.common.model.repository.reconciliation.ReconciliationDownloadListDetailRepository;
import kd.ebg.receipt.common.utils.SpringContextUtil;

public class BalanceReconciliationUtils {

    /**
     * When accNo is empty, bankCode must be non-null because equalsIgnoreCase is called on it;
     * "bc-0025" also maps to BOC_NET.
     */
    public static String getAccNoByBankCodeAndNull(String bankCode, String accNo) {
        if (StringUtils.isNotEmpty(accNo)) {
            return accNo;
        }
        String bankVersion = bankCode;
        // BC-0025 的账号按中行 BOC_NET 版本查询
        if (bankCode.equalsIgnoreCase("BC-0025")) {
            bankVersion = "BOC_NET";
        }
        List<BankAcnt> bankAcntList = BankAcntService.getInstance()
                .selectReconciliationByCustomIdAndBankVersion(EBContext.getContext().getCustomID(), bankVersion);
        Preconditions.checkArgument(!bankAcntList.isEmpty(), ResManager.loadKDString("该银行没有银行账号，请先添加银行账号。",
                "BalanceReconciliationUtils_0", "ebg-receipt-common"));
        // If several accounts match, the one returned depends on the service's list order.
        return bankAcntList.get(0).getAccNo();
    }

    /**
     * reconciliationNo is consulted only when accNo is empty.
     */
    public static String getAccNoByBalanceReconciliationAndNull(String bankCode, String accNo, String reconciliationNo) {
        if (StringUtils.isNotEmpty(accNo)) {
            return accNo;
        }
        String bankVersion = bankCode;
        // BC-0025 的账号按中行 BOC_NET 版本查询
        if (bankCode.equalsIgnoreCase("BC-0025")) {
            bankVersion = "BOC_NET";
        }
        ReconciliationDownloadListDetailRepository reconciliationDownloadListDetailRepository =
                SpringContextUtil.getBean(ReconciliationDownloadListDetailRepository.class);
        // 通过对账单号获取对账明细数据
        List<ReconciliationDetail> reconciliationDetailList = reconciliationDownloadListDetailRepository.findByReconciliationNo(reconciliationNo);
        Preconditions.checkArgument(!reconciliationDetailList.isEmpty(), String.format(ResManager.loadKDString("该对账单号[%s]不存在对应的记录。",
                "BalanceReconciliationUtils_1", "ebg-receipt-common"), reconciliationNo));
        // 获取银企联id
        String bankLoginID = reconciliationDetailList.get(0).getBankLoginId();
        // 使用银企联id和银行版本，以及支持对账功能获取银行账号信息
        List<BankAcnt> bankAcntList = BankAcntService.getInstance()
                .findByBankVersionIdAndBankLoginIdAndHasReconciliation(bankVersion, bankLoginID, true);
        Preconditions.checkArgument(!bankAcntList.isEmpty(), ResManager.loadKDString("该银行没有银行账号，请先添加银行账号。",
                "BalanceReconciliationUtils_0", "ebg-receipt-common"));
        return bankAcntList.get(0).getAccNo();
    }

}
