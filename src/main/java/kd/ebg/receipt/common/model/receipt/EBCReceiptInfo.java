/*
 * Plain holder for one row of ebc_receipt_info, mapped by ReceiptInfoRepository to the columns
 * custom_id, trans_date, bank_version_id and batch_no. The id is null until save assigns it. The
 * repository looks rows up by customer, date and bank version, with or without the batch number.
 */
package kd.ebg.receipt.common.model.receipt;

import java.time.LocalDate;

/**
 * A receipt download of one customer, date, bank version and batch.
 */
public class EBCReceiptInfo {
    private Long id;
    private String customId;
    private LocalDate transDate;
    private String bankVersionId;
    private String batchNo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public LocalDate getTransDate() {
        return transDate;
    }

    public void setTransDate(LocalDate transDate) {
        this.transDate = transDate;
    }

    public String getBankVersionId() {
        return bankVersionId;
    }

    public void setBankVersionId(String bankVersionId) {
        this.bankVersionId = bankVersionId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
}
