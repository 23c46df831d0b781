/*
 * Stores the JSON form of receipts, keyed both by record id and by receipt detail id, on top of
 * the injected repository. save replaces existing rows rather than adding beside them: it first
 * deletes any stored row that shares the incoming id or detail id, then inserts. Detail ids are
 * held as strings, so the long-based helpers convert them with toString or string concatenation
 * before calling the repository.
 */
package kd.ebg.receipt.common.framework.services.receipt;

import java.util.ArrayList;
import java.util.List;

import kd.ebg.egf.common.annotation.Service;
import kd.ebg.receipt.common.core.utils.EBGStringUtils;
import kd.ebg.receipt.common.model.receipt.ReceiptJson;
import kd.ebg.receipt.common.model.repository.receipt.EBCReceiptInfoJsonRepository;

@Service
public class EBCReceiptInfoJsonService {
    private final EBCReceiptInfoJsonRepository ebcReceiptInfoJsonRepository;

    public EBCReceiptInfoJsonService(EBCReceiptInfoJsonRepository ebcReceiptInfoJsonRepository) {
        this.ebcReceiptInfoJsonRepository = ebcReceiptInfoJsonRepository;
    }

    /**
     * Works as an upsert: rows matching by id are deleted first, then rows matching by detail id,
     * and only then is info saved.
     */
    public ReceiptJson save(ReceiptJson info) {
        if(info.getId()!=null){
            ReceiptJson receiptJson = this.ebcReceiptInfoJsonRepository.findById(info.getId());
            if(receiptJson!=null){
                this.deleteById(receiptJson.getId());
            }
        }
        // When the detail id is null or empty this check is skipped, so only the id match is
        // cleared.
        if(EBGStringUtils.isNotEmpty(info.getReceiptDetailId())){
            ReceiptJson receiptJson = this.ebcReceiptInfoJsonRepository.findByReceiptDetailId(info.getReceiptDetailId());
            if(receiptJson!=null){
                this.deleteById(receiptJson.getId());
            }

        }
        return ebcReceiptInfoJsonRepository.save(info);
    }

    public void saveAll(List<ReceiptJson> infos) {
        // A null or empty list returns without calling the repository.
        if(infos!=null&&infos.size()>0){
            ebcReceiptInfoJsonRepository.saveAll(infos);
        }
    }

    public void deleteByDetailId(long detailId) {
        ReceiptJson receiptJson = findByDetailId(detailId);
        if(receiptJson!=null){
            ebcReceiptInfoJsonRepository.delete(receiptJson);
        }
    }
    public void deleteBatchByDetailId(List<String> detailIds) {
        // A null list is ignored, but an empty list is still passed on to the repository.
        if(detailIds!=null){
            ebcReceiptInfoJsonRepository.batchDeleteByDetailIds(detailIds);
        }
    }

    public void deleteByDetailIdList(List<Long> detailIds) {
        // Each id becomes its decimal string, for example 42L becomes "42", to match the
        // string-typed batch delete. A null list or a null element throws NullPointerException
        // here.
        List<String> deleteDetailIds=new ArrayList<>(1);
        for(Long detailId:detailIds){
            deleteDetailIds.add(detailId.toString());
        }
        deleteBatchByDetailId(deleteDetailIds);
    }

    public void update(ReceiptJson info) {
        ebcReceiptInfoJsonRepository.update(info);
    }

    public void deleteById(long id) {
        ebcReceiptInfoJsonRepository.deleteById(id);
    }

    public ReceiptJson findByDetailId(long id) {
        // The key is built by concatenation, so id 7 looks up "7".
        return ebcReceiptInfoJsonRepository.findByReceiptDetailId(id+"");
    }
}
