/*
 * Plain holder for one row of reconciliation_detail, read and written by
 * ReconciliationDownloadListDetailRepository. That repository finds details by refid, status, file
 * name, upload flag, reconciliation number, or customer, bank version and date together. The id is
 * null until save assigns it.
 */
package kd.ebg.receipt.common.model.reconciliation;

import java.time.LocalDate;

/**
 * One file of a reconciliation download; refid points at the download task.
 */
public class ReconciliationDetail {
    private Long id;
    /**
     * Numeric id of the download task; some repository finders take it as text and parse it.
     */
    private Long refid;
    /**
     * Primitive, so it is 0 on a new object, and a NULL column also reads as 0.
     */
    private int status;
    private String fileName;
    /**
     * Boxed, like refid, so a NULL column stays null instead of becoming 0.
     */
    private Integer uploadFlag;
    private String customId;
    private String bankVersion;
    private LocalDate transDate;
    private String reconciliationNo;
    private String bankLoginId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRefid() {
        return refid;
    }

    public void setRefid(Long refid) {
        this.refid = refid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(Integer uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getBankVersion() {
        return bankVersion;
    }

    public void setBankVersion(String bankVersion) {
        this.bankVersion = bankVersion;
    }

    public LocalDate getTransDate() {
        return transDate;
    }

    public void setTransDate(LocalDate transDate) {
        this.transDate = transDate;
    }

    public String getReconciliationNo() {
        return reconciliationNo;
    }

    public void setReconciliationNo(String reconciliationNo) {
        this.reconciliationNo = reconciliationNo;
    }

    public String getBankLoginId() {
        return bankLoginId;
    }

    public void setBankLoginId(String bankLoginId) {
        this.bankLoginId = bankLoginId;
    }
}
