/*
 * Computes SM3 digests through JCA, using a new BouncyCastle provider object for each call.
 * doDigestToBase64Str Base64-encodes the digest for comparison with the hash strings stored in OFD
 * files. A missing algorithm or a digest failure is rethrown as a Guava VerifyException.
 */
package kd.ebg.receipt.common.utils.ofd;

import com.google.common.base.VerifyException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * java实现SM3
 */
public class SM3Util {

    /**
     * 计算SM3摘要并转为Base64字符串
     *
     * @param bytes 需要计算摘要的数组
     * @return Base64编码的摘要
     */
    public static String doDigestToBase64Str(byte[] bytes) {
        return Base64Util.base64encoder(doDigest(bytes));
    }

    /**
     * 计算SM3摘要
     * @param bytes 需要计算摘要的数组
     * @return 摘要
     */
    public static byte[] doDigest(byte[] bytes) {
        MessageDigest messageDigest = createMessageDigest();
        try {
            // A null array is skipped, so the result is the digest of empty input rather than an
            // error.
            if (null != bytes) {
                messageDigest.update(bytes);
            }
            return messageDigest.digest();
        } catch (Exception e) {
            throw new VerifyException(OfdErrorType.HASH_ERROR.getDescription());
        }
    }

    private static MessageDigest createMessageDigest() {
        // The provider is passed directly to getInstance and is not registered with
        // java.security.Security.
        Provider provider = new BouncyCastleProvider();
        try {
            return null == provider ? MessageDigest.getInstance("SM3") : MessageDigest.getInstance("SM3", provider);
        } catch (NoSuchAlgorithmException e) {
            throw new VerifyException(OfdErrorType.HASH_IDENTIFIES_ERROR.getDescription());
        }
    }
}
