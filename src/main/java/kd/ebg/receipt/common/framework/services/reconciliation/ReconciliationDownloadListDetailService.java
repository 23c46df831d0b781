/*
 * Wraps the reconciliation download detail repository to save, update, delete and query detail
 * rows. Rows are grouped under a reference id, which some queries take as a Long and others as a
 * String. Rows can also be filtered by file name, upload flag or failed status. save and update
 * each retry the repository call once after any exception.
 */
package kd.ebg.receipt.common.framework.services.reconciliation;

import java.time.LocalDate;
import java.util.List;

import kd.ebg.egf.common.annotation.Autowired;
import kd.ebg.egf.common.annotation.Service;
import kd.ebg.receipt.common.model.reconciliation.ReconciliationDetail;
import kd.ebg.receipt.common.model.repository.reconciliation.ReconciliationDownloadListDetailRepository;

@Service
public class ReconciliationDownloadListDetailService {

    /**
     * This is filled by field injection, so it stays null if the class is created directly with
     * new.
     */
    @Autowired
    private ReconciliationDownloadListDetailRepository repository;

    /**
     * Returns the caller's own list, not a result read back from the repository.
     */
    public List<ReconciliationDetail> saveAll(List<ReconciliationDetail> details) {
        repository.saveAll(details);
        return details;
    }

    public void deleteById(long id) {
        repository.deleteById(id);
    }

    /**
     * Behaves the same as deleteAll, since both call deleteAllByIds.
     */
    public void deleteById(List<Long> ids) {
        repository.deleteAllByIds(ids);
    }

    /**
     * refId must not be null, because toString is called on it.
     */
    public List<ReconciliationDetail> selectByRefIdAndFailStatus(Long refId) {
        // 4 is the failed download status
        return repository.findByRefidAndStatus(refId.toString(), 4);
    }

    public void deleteAll(List<Long> ids) {
        repository.deleteAllByIds(ids);
    }

    /**
     * The argument order flips here: the repository takes refId first and the file name second.
     */
    public ReconciliationDetail selectByfileNameAndRefId(String filaName, long refId) {
        return repository.findByRefidAndFileName(refId, filaName);
    }

    public List<ReconciliationDetail> selectByRefId(Long refId) {
        return repository.findByRefid(refId);
    }

    public List<ReconciliationDetail> selectByUploadFlag(List<Integer> uploadFlags) {
        return repository.selectByUploadFlag(uploadFlags);
    }

    public List<ReconciliationDetail> selectByRefidAndUploadFlag(String refid, List<Integer> uploadFlags) {
        return repository.selectByRefidAndUploadFlag(refid, uploadFlags);
    }

    public List<ReconciliationDetail> findByRefids(List<Long> refid) {
        return repository.findByRefids(refid);
    }

    /**
     * After any exception the save is tried exactly once more, and a second failure propagates to
     * the caller.
     */
    public ReconciliationDetail save(ReconciliationDetail detail) {
        try {
            return repository.save(detail);
        } catch (Exception e) {
            return repository.save(detail);
        }
    }

    /**
     * Retries once like save, then returns the passed detail itself rather than a fresh read.
     */
    public ReconciliationDetail update(ReconciliationDetail detail) {
        try {
            repository.update(detail);
        }catch (Exception e){
            repository.update(detail);
        }
        return detail;
    }

    public void updateAll(List<ReconciliationDetail> details){
        repository.updateAll(details);
    }

    public List<ReconciliationDetail> findByCustomIdAndBankVersionAndTransDate(String customId, String bankVersion, LocalDate transDate) {
        return repository.findByCustomIdAndBankVersionAndTransDate(customId,bankVersion,transDate);
    }
}
