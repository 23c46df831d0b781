/*
 * Verifies the digital signature of an OFD package, which is a zip archive. It reads the file into
 * bytes and unpacks the entries into a map from entry path to bytes. It then follows OFD.xml to
 * the signatures list and picks one signature, and checks the SM3 hash of every entry that
 * signature references. It parses the ASN.1 seal value in one of two layouts, checks its
 * certificate and SM2 signature, and compares the hash the seal carries with the SM3 digest of the
 * signature XML. checkOFDFile wraps this for receipt files, reading an on/off switch and moving
 * failing files into an "uncheck" subfolder.
 */
package kd.ebg.receipt.common.utils.ofd;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.receipt.common.core.utils.EBGStringUtils;
import kd.ebg.receipt.common.framework.frame.EBGLogger;
import kd.ebg.receipt.common.framework.receipt.bank.OFDProperties;
import kd.ebg.receipt.common.framework.receipt.util.EBConfigBuilder;
import kd.ebg.receipt.common.utils.FileCommonUtils;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1StreamParser;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.ASN1UTCTime;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.DLSet;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.jdom2.Element;

/**
 * java实现ofd验签
 */
public class OfdSignUtil {

    private static final EBGLogger LOGGER = EBGLogger.getInstance().getLogger(OfdSignUtil.class);

    /**
     * Walks the package from OFD.xml down to the SignedValue entry. Each path read from an XML
     * entry is resolved against the location of the entry that named it, through
     * OfdReadUtil.getDirPath. fullFlag and taxFlag are passed unchanged down to the certificate
     * check. Any exception thrown along the way is caught, logged and turned into false, so
     * callers only ever see a boolean.
     */
    public static boolean verifySignAndGetCerInfo(String filePath, boolean fullFlag, boolean taxFlag) {
        try {
            LOGGER.info("验签:{}文件。", filePath);
            byte[] fileBytes = getBytesByFile(filePath);
            // decompress signals an unreadable archive by returning null, which is reported as a
            // failed check.
            Map<String, byte[]> decompressFileMap = CompressHelper.decompress(fileBytes);
            if (decompressFileMap == null) {
                LOGGER.info("{}-OFD文件解析失败！", filePath);
                return false;
            }
            // OFD.xml is the package entry point; the text of its DocBody/Signatures element names
            // the entry that lists the signatures.
            byte[] ofdMainByte = decompressFileMap.get("OFD.xml");
            String signaturesPath = OfdReadUtil.getTextByPath(ofdMainByte, "DocBody/Signatures");
            LOGGER.info("签章路径: " + signaturesPath);
            byte[] signaturesByte = decompressFileMap.get(signaturesPath);
            Element signaturesEle = OfdReadUtil.getElementByByte(signaturesByte);
            // MaxSignId selects which Signature child is verified; getSignaturePath falls back to
            // the first one when it does not match.
            String maxSignId = signaturesEle.getChildTextTrim("MaxSignId", signaturesEle.getNamespace());
            LOGGER.info("签章标识MaxSignId: " + maxSignId);

            String signaturePath = getSignaturePath(maxSignId, signaturesEle);
            signaturePath = OfdReadUtil.getDirPath(signaturePath, signaturesPath);

            byte[] signatureByte = decompressFileMap.get(signaturePath);
            Element signatureEle = OfdReadUtil.getElementByByte(signatureByte);

            Element signedInfoEle = signatureEle.getChild("SignedInfo", signatureEle.getNamespace());
            Element referencesEle = signedInfoEle.getChild("References", signatureEle.getNamespace());
            // One CheckMethod attribute names the hash algorithm for all references under this
            // signature.
            String checkMethod = referencesEle.getAttributeValue("CheckMethod");

            // Content hashes are compared before any ASN.1 parsing, so a changed entry fails
            // without touching the seal or certificate.
            if (!checkHashValue(referencesEle, checkMethod, decompressFileMap)) {
                LOGGER.info("验签结果：false");
                return false;
            }

            String signedValuePath = signatureEle.getChildText("SignedValue", signatureEle.getNamespace());
            signedValuePath = OfdReadUtil.getDirPath(signedValuePath, signaturePath);
            byte[] signedValueByte = decompressFileMap.get(signedValuePath);
            LOGGER.info("开始验证签章信息");
            // The SM3 digest of the signature XML entry itself is what the seal must carry as its
            // signed hash.
            boolean isCheck = checkSignValue(filePath, signedValueByte, SM3Util.doDigestToBase64Str(signatureByte), fullFlag, taxFlag);
            LOGGER.info("验签结果：" + isCheck);
            return isCheck;
        } catch (Exception e) {
            LOGGER.info(filePath + OfdErrorType.CHECK_SIGN_ERROR.getErrcode(), "验签失败:" + e.getMessage());
            return false;
        }
    }

    /**
     * Reads the whole file in 1000-byte chunks. On IOException it logs and returns null, which
     * then reaches decompress.
     */
    private static byte[] getBytesByFile(String pathStr) {
        File file = FileCommonUtils.getFileByPath(pathStr);
        try (FileInputStream fis = new FileInputStream(file);
             ByteArrayOutputStream bos = new ByteArrayOutputStream(1000)) {
            byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            LOGGER.info("exception:{}", e.getMessage());
            return null;
        }
    }

    /**
     * 验证签名
     *
     * @param filePath 文件路径
     * @param taxFlag  是否验证证书必须为税控证书
     * @return true-成功，false-失败
     */
    public static boolean verifySign(String filePath, boolean taxFlag) {
        // fullFlag is false here, so only the issuer fingerprint is taken from the certificate.
        return verifySignAndGetCerInfo(filePath, false, taxFlag);
    }


    /**
     * 获取签章路径
     *
     * @param maxSignId      签章标识
     * @param signaturesEle  Element
     * @return 签章路径
     */
    private static String getSignaturePath(String maxSignId, Element signaturesEle) {
        // Prefers the Signature whose ID attribute equals a non-blank MaxSignId, otherwise takes
        // the first Signature child. A leading slash is stripped because map keys are looked up
        // without one, e.g. "/Doc_0/Signs/Sign_0/Signature.xml" becomes
        // "Doc_0/Signs/Sign_0/Signature.xml".
        String signaturePath = null;
        if (maxSignId != null && !"".equals(maxSignId.trim())) {
            List<Element> signaturesEleList = signaturesEle.getChildren("Signature", signaturesEle.getNamespace());
            for (Element signatureEle : signaturesEleList) {
                if (maxSignId.equals(signatureEle.getAttributeValue("ID"))) {
                    signaturePath = signatureEle.getAttributeValue("BaseLoc");
                    break;
                }
            }
        }
        if (signaturePath == null && signaturesEle != null) {
            signaturePath = signaturesEle.getChild("Signature", signaturesEle.getNamespace()).getAttributeValue("BaseLoc");
        }
        if (signaturePath != null && signaturePath.startsWith("/")) {
            signaturePath = signaturePath.substring(1);
        }
        return signaturePath;
    }

    /**
     * 验证ofd文件内容散列值
     *
     * @param referencesEle      Element
     * @param checkMethod        签名方法算法标识
     * @param decompressFileMap 解压后的文件路径与内容
     * @return true-成功，false-失败
     */
    private static boolean checkHashValue(Element referencesEle, String checkMethod, Map<String, byte[]> decompressFileMap) {
        // Every Reference must pass; with no Reference children the loop does nothing and the
        // method returns true.
        List<Element> elementList = referencesEle.getChildren("Reference", referencesEle.getNamespace());
        for (Element referenceEle : elementList) {
            String filePath = referenceEle.getAttributeValue("FileRef");
            String checkValue = referenceEle.getChildText("CheckValue", referenceEle.getNamespace());
            // Same leading-slash stripping as getSignaturePath, so the path matches the keys of
            // the unpacked map.
            if (filePath.startsWith("/")) {
                filePath = filePath.substring(1);
            }
            LOGGER.info("CheckValue:{}-FileRef路径-{}-SM3算法验证结果：true", checkValue, filePath);
            byte[] fileByte = decompressFileMap.get(filePath);
            String hashValue = null;
            // Only SM3 is accepted, named either by this identifier or by "sm3" in any letter
            // case. Any other method fails the whole check at the first reference.
            if ("1.2.156.10197.1.401".equals(checkMethod) || "sm3".equalsIgnoreCase(checkMethod)) {
                hashValue = SM3Util.doDigestToBase64Str(fileByte);
            } else {
                LOGGER.info(OfdErrorType.HASH_IDENTIFIES_ERROR.getDescription());
                return false;
            }
            // Both sides are Base64 strings: CheckValue as stored in the XML and hashValue from
            // doDigestToBase64Str.
            if (!hashValue.equals(checkValue)) {
                LOGGER.info(OfdErrorType.HASH_NOT_CORRECT.getDescription());
                return false;
            }
        }
        return true;
    }

    /**
     * 验证签名域与内容的一致性
     *
     * @param filePath     签章路径
     * @param signFileByte 签章文件二进制数组
     * @param signFileHash 签章文件的SM3编码哈希值
     * @return true-成功，false-失败
     */
    private static boolean checkSignValue(String filePath, byte[] signFileByte, String signFileHash, boolean fullFlag, boolean taxFlag) {
        //验签信息签名域和签名原文时，通过签名域与签名原文的哈希值比较，验证签名域与内容的一致性。
        // 其中签名原文需要通过读取签名原值去获取，用读取的签名原值的哈希值与签名域中的哈希值比较，并用签章证书的公钥验证签名值。都通过，则验签通过；否则，验签失败。

        try {
            // Parses the seal as one ASN.1 sequence. An object identifier as its first item marks
            // the standard layout, handled by checkStandardSignValue. Otherwise item 0 is the
            // seal-info sequence used below.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(signFileByte);
            ASN1StreamParser asn1StreamParser = new ASN1StreamParser(inputStream);
            ASN1Encodable asn1Encodable = asn1StreamParser.readObject();
            ASN1Sequence asn1Sequence = (ASN1Sequence) asn1Encodable.toASN1Primitive();
            if (asn1Sequence.getObjectAt(0) instanceof ASN1ObjectIdentifier) {
                return checkStandardSignValue(asn1Sequence, signFileHash, fullFlag, taxFlag);
            }
            ASN1Sequence sealInfoSeq = (ASN1Sequence) asn1Sequence.getObjectAt(0);
            try {
                // The certificate is item 1 when that item is an octet string. Otherwise it is
                // item 5 of the seal-info sequence. The same test picks the signature index on the
                // next lines.
                ASN1Encodable cerObject = asn1Sequence.getObjectAt(1);
                DEROctetString cerStr;
                if (cerObject instanceof DEROctetString) {
                    cerStr = (DEROctetString) cerObject;
                } else {
                    cerStr = (DEROctetString) sealInfoSeq.getObjectAt(5);
                }
                boolean checkCert = checkCertIsTrue(cerStr.getOctets(), fullFlag, taxFlag);
                if (!checkCert) {
                    LOGGER.info(filePath + "获取签章证书失败");
                    return false;
                }
                // 签名值：新版在第4项，旧版在第2项
                DERBitString signature = (DERBitString) asn1Sequence.getObjectAt(cerObject instanceof DEROctetString ? 3 : 1);
                // The signed data is the DL encoding of the whole seal-info sequence, verified
                // with the public key of the certificate just checked.
                if (!verifySignature(cerStr.getOctets(), sealInfoSeq.getEncoded(ASN1Encoding.DL), signature.getBytes())) {
                    LOGGER.info(filePath + OfdErrorType.SIGN_NOT_CORRECT.getDescription());
                    return false;
                }
            } catch (Exception e) {
                // This catch keeps certificate and signature errors apart from the outer catch,
                // logging the exception itself.
                LOGGER.info(filePath + "获取签章证书出现异常", e);
                return false;
            }
            // Item 3 of the seal info holds the signed hash; it is Base64-encoded so it can be
            // compared with signFileHash.
            DERBitString hashDer = (DERBitString) sealInfoSeq.getObjectAt(3);
            String originalHash = Base64Util.base64encoder(hashDer.getBytes());
            if (!originalHash.equals(signFileHash)) {
                LOGGER.info(filePath + OfdErrorType.HASH_NOT_CORRECT.getDescription());
                return false;
            }
        } catch (Exception e) {
            LOGGER.info(filePath + OfdErrorType.CHECK_SIGN_ERROR.getDescription());
            return false;
        }
        return true;
    }

    /**
     * 国标章
     *
     * @param asn1Sequence asn1Sequence
     * @param signFileHash sm3算法计算结果
     * @return true-成功，false-失败
     */
    private static boolean checkStandardSignValue(ASN1Sequence asn1Sequence, String signFileHash, boolean fullFlag, boolean taxFlag) throws IOException {
        // Item 1 is an explicitly tagged signed-data sequence. Its item 4 is a set whose first
        // element is the signer info. The signer info's item 3, implicitly tagged, is an attribute
        // set, and item 1 of that set's third entry holds the hash octets. The hash is compared
        // first, then the certificate is read from item 3 of the signed data, then the signature
        // in item 5 of the signer info is verified.
        DLSequence signedDataSeq = (DLSequence) ASN1Sequence.getInstance((ASN1TaggedObject) asn1Sequence.getObjectAt(1), true);
        DLSequence signerInfoSeq = (DLSequence) ((DLSet) signedDataSeq.getObjectAt(4)).getObjectAt(0);
        ASN1Set hashDataSeq = ASN1Set.getInstance((ASN1TaggedObject) signerInfoSeq.getObjectAt(3), false);
        DLSet hashDataSet = (DLSet) ((DLSequence) hashDataSeq.getObjectAt(2)).getObjectAt(1);
        byte[] hashDataBytes = ((DEROctetString) hashDataSet.getObjectAt(0)).getOctets();
        String hashDataBase64 = Base64Util.base64encoder(hashDataBytes);
        if (!hashDataBase64.equals(signFileHash)) {
            LOGGER.info(OfdErrorType.HASH_NOT_CORRECT.getDescription());
            return false;
        }
        byte[] certBytes = ASN1Set.getInstance((ASN1TaggedObject) signedDataSeq.getObjectAt(3), false).getObjectAt(0).toASN1Primitive().getEncoded();
        if (!checkCertIsTrue(certBytes, fullFlag, taxFlag)) {
            return false;
        }
        byte[] signature = ((ASN1OctetString) signerInfoSeq.getObjectAt(5)).getOctets();
        // The signature covers the DL encoding of the attribute set, not the seal as a whole.
        if (!verifySignature(certBytes, hashDataSeq.getEncoded(ASN1Encoding.DL), signature)) {
            LOGGER.info(OfdErrorType.SIGN_NOT_CORRECT.getDescription());
            return false;
        }
        return true;
    }

    /**
     * 用证书公钥验证SM2签名值
     *
     * @param certBytes   签章证书
     * @param signedBytes 签名原文
     * @param signature   签名值
     * @return true-成功，false-失败
     */
    private static boolean verifySignature(byte[] certBytes, byte[] signedBytes, byte[] signature) throws IOException {
        // Takes the public key from the certificate's SubjectPublicKeyInfo; init with false sets
        // the signer up for verifying rather than signing.
        SM2Signer signer = new SM2Signer();
        signer.init(false, PublicKeyFactory.createKey(Certificate.getInstance(certBytes).getSubjectPublicKeyInfo()));
        signer.update(signedBytes, 0, signedBytes.length);
        return signer.verifySignature(signature);
    }

    /**
     * 获取证书信息
     *
     * @param certBytes 签章证书
     * @param fullFlag  是否获取颁发者、有效期及使用者信息
     * @return 证书信息
     */
    private static Map<String, Object> getCertInfo(byte[] certBytes, boolean fullFlag) throws IOException, ParseException {
        // Reads the to-be-signed part of the certificate, which is item 0 of the outer sequence.
        // If it has fewer than 8 items there is no extensions slot at index 7, and the method
        // returns null.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(certBytes);
        ASN1StreamParser asn1StreamParser = new ASN1StreamParser(inputStream);
        ASN1Encodable asn1Encodable = asn1StreamParser.readObject();
        ASN1Sequence asn1Sequence = (ASN1Sequence) asn1Encodable.toASN1Primitive();
        ASN1Sequence certSeq = (ASN1Sequence) asn1Sequence.getObjectAt(0);
        if (certSeq.size() < 8) {
            return null;
        }
        ASN1Sequence extSeq = ASN1Sequence.getInstance((ASN1TaggedObject) certSeq.getObjectAt(7), true);
        String issuedStr = null;
        if (extSeq != null) {

            ASN1Sequence issuedSeq = null;

            // 发行者唯一标识
            if (extSeq.size() == 13) {
                issuedSeq = (ASN1Sequence) extSeq.getObjectAt(2);
            } else if (extSeq.size() > 4) {
                issuedSeq = (ASN1Sequence) extSeq.getObjectAt(4);
            }

            // When no candidate was picked by position, or its first item does not equal the
            // constant, every extension is scanned in order and the first whose identifier string
            // matches wins.
            if (issuedSeq == null || !"2.5.29.35".equals(issuedSeq.getObjectAt(0))) {
                for (int i = 0; i < extSeq.size(); i++) {
                    String identifiesStr = ((ASN1Sequence) extSeq.getObjectAt(i)).getObjectAt(0).toString();
                    if ("2.5.29.35".equals(identifiesStr)) {
                        issuedSeq = (ASN1Sequence) extSeq.getObjectAt(i);
                        break;
                    }
                }
            }
            if (issuedSeq != null) {
                // Drops the first 8 hex characters, which is the first 4 bytes; a 24-byte value
                // gives 48 hex characters and leaves 40.
                issuedStr = HexUtil.encodeHexStr(((ASN1OctetString) issuedSeq.getObjectAt(1)).getOctets()).substring(8);
            }
        }
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, String> issuedMap = new HashMap<>();
        //指纹
        issuedMap.put("FINGER_PRINT", issuedStr);
        // Issuer name is item 3, validity item 4 and subject item 5. The name parts at positions
        // 0, 1 and 2 are stored as C, OU and CN by position only, not by their attribute type.
        if (fullFlag) {
            ASN1Sequence issuedSeq = (ASN1Sequence) certSeq.getObjectAt(3);
            issuedMap.put("C", getCertInfoStrBySeq(issuedSeq, 0));
            issuedMap.put("OU", getCertInfoStrBySeq(issuedSeq, 1));
            issuedMap.put("CN", getCertInfoStrBySeq(issuedSeq, 2));
            ASN1Sequence validitySeq = (ASN1Sequence) certSeq.getObjectAt(4);
            Date certStartDate = ((ASN1UTCTime) validitySeq.getObjectAt(0)).getDate();
            Date certEndDate = ((ASN1UTCTime) validitySeq.getObjectAt(1)).getDate();
            // Validity bounds are stored as epoch milliseconds in string form.
            issuedMap.put("START_TIME", String.valueOf(certStartDate.getTime()));
            issuedMap.put("END_TIME", String.valueOf(certEndDate.getTime()));

            ASN1Sequence useSeq = (ASN1Sequence) certSeq.getObjectAt(5);
            Map<String, String> userMap = new HashMap<>();
            userMap.put("C", getCertInfoStrBySeq(useSeq, 0));
            userMap.put("OU", getCertInfoStrBySeq(useSeq, 1));
            userMap.put("CN", getCertInfoStrBySeq(useSeq, 2));
            // The subject fingerprint comes from the extension at index 3, with its first 4 hex
            // characters (2 bytes) dropped.
            String userStr = HexUtil.encodeHexStr(((ASN1OctetString) ((ASN1Sequence) extSeq.getObjectAt(3)).getObjectAt(1)).getOctets()).substring(4);
            // 证书使用者指纹
            userMap.put("FINGER_PRINT", userStr);
            paramMap.put("userInfo", userMap);
        }
        paramMap.put("issuedInfo", issuedMap);
        return paramMap;
    }

    /**
     * Parse errors make the certificate fail. Without taxFlag, a certificate that parses is
     * accepted. With taxFlag, the issuer fingerprint must equal one of the two fixed values.
     */
    private static boolean checkCertIsTrue(byte[] certBytes, boolean fullFlag, boolean taxFlag) {
        Map<String, Object> certInfoMap;
        try {
            certInfoMap = getCertInfo(certBytes, fullFlag);
        } catch (IOException | ParseException e) {
            LOGGER.info(OfdErrorType.SIGN_READ_CERT_ERROR.getDescription());
            return false;
        }
        if (taxFlag) {
            Map<String, Object> issuedInfoMap = (Map<String, Object>) certInfoMap.get("issuedInfo");
            String issuedStr = (String) issuedInfoMap.get("FINGER_PRINT");
            if (!"b8b09a6007ea05b7b0b7e7cb42763129971576b3".equals(issuedStr)
                    && !"1fe6cfd48fc5222a974a298a15e716c99234c4b6".equals(issuedStr)) {
                LOGGER.info(OfdErrorType.SIGN_CERT_NOT_CORRECT.getDescription());
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when the name has no part at index; otherwise returns the value of the first
     * attribute in that part's set.
     */
    private static String getCertInfoStrBySeq(ASN1Sequence issuedSeq, int index) {
        String str = null;
        if (issuedSeq != null && issuedSeq.size() > index) {
            str = ((ASN1Sequence) ((ASN1Set) issuedSeq.getObjectAt(index)).getObjectAt(0)).getObjectAt(1).toString();
        }
        return str;
    }

    /**
     * 验签ofd文件
     *
     * @return isCheck=true 验签通过，false验签失败；
     */
    public static boolean checkOFDFile(String ofdFileName, String bakFilePath) {

        // Returns true, meaning no check was done, unless the name ends in ".ofd" or ".OFD", the
        // switch is exactly "true" and the file exists. A file that fails is moved into an
        // "uncheck" subfolder and the method returns false.
        String bankLogin = EBContext.getContext().getBankLoginID();
        String isCheckOFDSign = RequestContextUtils.getRunningParam("isCheckOFDSign");
        //请求运行参数中为空，则再取参数
        if (EBGStringUtils.isEmpty(isCheckOFDSign)) {
            OFDProperties ofdProperties = EBConfigBuilder.getInstance().buildConfig(OFDProperties.class, bankLogin);
            isCheckOFDSign = ofdProperties.getIsCheckOFDSign();
            RequestContextUtils.setRunningParam("isCheckOFDSign", isCheckOFDSign);
        }
        File receiptFile = FileCommonUtils.getFileByPath(bakFilePath + File.separator + ofdFileName);
        if ((ofdFileName.endsWith(".ofd") || ofdFileName.endsWith(".OFD")) && Objects.equals(isCheckOFDSign, "true") && receiptFile.exists()) {
            // taxFlag is false, so any certificate that parses is accepted.
            boolean isCheckSuccess = OfdSignUtil.verifySign(bakFilePath + File.separator + ofdFileName, false);
            if (isCheckSuccess) {
                boolean isCheck = false;
                // 打开OFD压缩包
                // 判断是否包含目标文件
                try (ZipFile ofdZipFile = new ZipFile(receiptFile)) {
                    Enumeration<? extends ZipEntry> entries = ofdZipFile.getEntries();
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        // 查找OFD回单
                        if (!entry.isDirectory()) {
                            if ((entry.getName().contains("bkrs_issuer_") || entry.getName().contains("bker_issuer_"))
                                    && entry.getName().toLowerCase(Locale.ENGLISH).endsWith(".xml")) {
                                isCheck = true;
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // A zip read error is only logged; isCheck stays false, so the finally block
                    // still moves the file away.
                    LOGGER.monitorError("OfdSignUtil#checkOFDFile:error" + throwable.getMessage(), throwable);

                } finally {
                    // Runs after both normal and failed scans, so a file without the marker entry
                    // never stays in the backup folder.
                    if (!isCheck) {
                        // OFD验证失败，移到uncheck目录
                        String uncheckPath = bakFilePath + File.separator + "uncheck";
                        FileCommonUtils.moveFile(receiptFile, uncheckPath, receiptFile.getName());
                        LOGGER.info("OFD回单文件:{} 不合规，无法解析，跳过处理，文件转移到：{}", receiptFile.getName(), uncheckPath);
                        // 缓存文件处理完毕后及时删除
                        if (receiptFile.exists()) {
                            boolean isDelete = receiptFile.delete();
                            LOGGER.info("删除未验证通过OFD文件：{},是否成功：{}", ofdFileName, isDelete);
                        }
                    }
                }
                return isCheck;
            } else {
                // The same move and delete as above, for files whose signature check failed.
                FileCommonUtils.moveFile(receiptFile, bakFilePath + File.separator + "uncheck", receiptFile.getName());
                if (receiptFile.exists()) {
                    boolean isDelete = receiptFile.delete();
                    LOGGER.info("删除未验证通过OFD文件：{},是否成功：{}", ofdFileName, isDelete);
                }
                return false;
            }

        }
        return true;
    }
}
