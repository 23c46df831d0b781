// Stand-in for the host framework's bank account.
package kd.ebg.egf.common.model.bank;

public class BankAcnt {

    private String accNo;

    private String customID;

    private String bankVersionID;

    private String bankLoginID;

    private boolean hasReconciliation;

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getCustomID() {
        return customID;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public String getBankVersionID() {
        return bankVersionID;
    }

    public void setBankVersionID(String bankVersionID) {
        this.bankVersionID = bankVersionID;
    }

    public String getBankLoginID() {
        return bankLoginID;
    }

    public void setBankLoginID(String bankLoginID) {
        this.bankLoginID = bankLoginID;
    }

    public boolean isHasReconciliation() {
        return hasReconciliation;
    }

    public void setHasReconciliation(boolean hasReconciliation) {
        this.hasReconciliation = hasReconciliation;
    }
}
