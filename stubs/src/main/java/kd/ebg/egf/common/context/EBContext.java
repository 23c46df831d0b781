// Stand-in for the host framework's request context: one per thread, holding customer and bank login.
package kd.ebg.egf.common.context;

public class EBContext {

    private static final ThreadLocal<EBContext> CURRENT = ThreadLocal.withInitial(EBContext::new);

    private String customID;

    private String bankLoginID;

    public static EBContext getContext() {
        return CURRENT.get();
    }

    public String getCustomID() {
        return customID;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public String getBankLoginID() {
        return bankLoginID;
    }

    public void setBankLoginID(String bankLoginID) {
        this.bankLoginID = bankLoginID;
    }
}
