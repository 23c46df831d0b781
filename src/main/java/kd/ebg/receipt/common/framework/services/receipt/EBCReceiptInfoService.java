/*
 * Persists receipt info records and finds them by custom id, transaction date and bank version id,
 * optionally narrowed by batch number. Every method passes its arguments unchanged to the injected
 * ReceiptInfoRepository.
 */
package kd.ebg.receipt.common.framework.services.receipt;

import java.time.LocalDate;

import kd.ebg.egf.common.annotation.Service;
import kd.ebg.receipt.common.model.receipt.EBCReceiptInfo;
import kd.ebg.receipt.common.model.repository.receipt.ReceiptInfoRepository;

@Service
public class EBCReceiptInfoService {
    private final ReceiptInfoRepository ebcReceiptInfoRepository;

    public EBCReceiptInfoService(ReceiptInfoRepository ebcReceiptInfoRepository) {
        this.ebcReceiptInfoRepository = ebcReceiptInfoRepository;
    }

    public void save(EBCReceiptInfo info) {
        ebcReceiptInfoRepository.save(info);
    }
    public void update(EBCReceiptInfo info) {
        ebcReceiptInfoRepository.update(info);
    }

    public EBCReceiptInfo findByCustomIdAndTransDateAndBankVersionId(String customId, LocalDate transDate, String bankVersionId) {
        return ebcReceiptInfoRepository.findByCustomIdAndTransDateAndBankVersionId(
                customId, transDate, bankVersionId);
    }

    /**
     * Adds batch number as a fourth key, so records that share the other three keys can be told
     * apart by batch.
     */
    public EBCReceiptInfo findByCustomIdAndTransDateAndBankVersionIdAndBatchNo(String customId, LocalDate transDate, String bankVersionId, String batchNo) {
        return ebcReceiptInfoRepository.findByCustomIdAndTransDateAndBankVersionIdAndBatchNo(
                customId, transDate, bankVersionId, batchNo);
    }
}
