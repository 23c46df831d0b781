/*
 * Plain holder for one row of ebc_receipt_json. The detail id is text, and id stays null until
 * EBCReceiptInfoJsonRepository.save fills it.
 */
package kd.ebg.receipt.common.model.receipt;

/**
 * The JSON kept for one receipt detail.
 */
public class ReceiptJson {
    private Long id;
    private String receiptDetailId;
    private String json;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReceiptDetailId() {
        return receiptDetailId;
    }

    public void setReceiptDetailId(String receiptDetailId) {
        this.receiptDetailId = receiptDetailId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
