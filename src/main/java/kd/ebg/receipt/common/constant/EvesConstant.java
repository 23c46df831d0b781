/*
 * Groups string constants for the receipt module: lowercase snake_case names such as src_code and
 * receipt_ip, an eight-digit success code, a page size kept as text, four T-prefixed codes, and
 * pieces for building file names. Fields of an interface are implicitly public, static and final.
 */
package kd.ebg.receipt.common.constant;

public interface EvesConstant {
    static final String SRC_CODE = "src_code";
    static final String DES_CODE = "des_code";
    static final String SIG_CER_NO = "sig_cer_no";
    static final String CHARSET = "eves_charset";

    static final String REQUEST_CODE = "request_code";
    static final String RECEIVE_CODE = "receive_code";
    static final String RECEIPT_IP = "receipt_ip";
    static final String RECEIPT_PORT = "receipt_port";
    static final String RECEIPT_PROTOCOL = "receipt_protocol";
    static final String RECEIPT_URI = "receipt_uri";

    static final String SUCCESS_CODE = "00000000";
    /**
     * Held as a String, so a caller needing a number must parse it first.
     */
    static final String PAGE_SIZE = "30";


    public static final String T2003 = "T2003";
    public static final String T1001 = "T1001";
    public static final String T1002 = "T1002";
    public static final String T1003 = "T1003";


    static final String DEVEPLOER = "dev";
    /**
     * Separator and extension for name parts, for example "a" + FILE_SPLIT + "b" + FILE_SUFFIX
     * yields "a_b.ofd".
     */
    static final String FILE_SPLIT = "_";

    static final String FILE_SUFFIX = ".ofd";

    static final String PUBLIC_PK = "public_pk";
    static final String PRIVATE_CERT = "private_cert";
    static final String IS_OPEN_EVES_KEY = "is_open_eves_key";
    static final String BUSINESS_EVES = "business_eves";
    static final String BUSINESS_EVES_ID = "EVES_DC";
}
