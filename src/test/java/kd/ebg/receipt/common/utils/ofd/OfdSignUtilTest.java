/*
 * Builds small signed OFD packages as zip files in a temporary folder and checks
 * OfdSignUtil.verifySign and checkOFDFile against them. The builder hashes one page with SM3 into
 * Signature.xml, hashes Signature.xml in turn and hands that hash to a seal function whose
 * encoding becomes SignedValue.dat. Tests pass an older seal structure or a PKCS#7 SignedData,
 * with tampered pages, foreign keys or other authority key ids.
 */
package kd.ebg.receipt.common.utils.ofd;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Date;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kd.ebg.egf.common.context.RequestContextUtils;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERUTCTime;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OfdSignUtilTest {

    /**
     * Folder of the single signature; Signatures.xml reaches it through a BaseLoc relative to
     * Doc_0/Signs.
     */
    private static final String SIGN_DIR = "Doc_0/Signs/Sign_0/";
    private static final X500Name NAME = new X500Name("C=CN,OU=Tax,CN=Seal");
    private static final AlgorithmIdentifier SM3 = new AlgorithmIdentifier(GMObjectIdentifiers.sm3);
    private static final AlgorithmIdentifier SM2_SM3 = new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign_with_sm3);
    /**
     * Authority key id the tax-flag check accepts: with the flag true a certificate carrying it
     * passes while one with another id fails.
     */
    private static final String LISTED = "1fe6cfd48fc5222a974a298a15e716c99234c4b6";
    /**
     * Passed to each getInstance call directly, so the provider need not be registered with
     * Security.
     */
    private static final Provider BC = new BouncyCastleProvider();
    /** The seal certificates carry KEY's public key; OTHER_KEY forges. */
    private static final KeyPair KEY = keyPair();
    private static final KeyPair OTHER_KEY = keyPair();

    /**
     * Written into the CheckMethod attribute on every build; JUnit makes a new instance per test,
     * so a change lasts only for the rest of that test.
     */
    private String checkMethod = "1.2.156.10197.1.401";

    /**
     * Each test gets its own folder; checkOFDFile moves rejected files into its uncheck subfolder.
     */
    @TempDir
    Path dir;

    /**
     * Clears the flag that checkOFDFile sets so its value cannot carry from one test into another.
     */
    @BeforeEach
    @AfterEach
    void clear() {
        RequestContextUtils.setRunningParam("isCheckOFDSign", null);
    }

    @Test
    void verifySign() throws IOException {
        // With the second argument false the issuer check is skipped; tampering changes the page
        // after its CheckValue was taken, so the hash comparison fails.
        assertTrue(OfdSignUtil.verifySign(ofd("ok.ofd", false, null).toString(), false));
        assertFalse(OfdSignUtil.verifySign(ofd("bad.ofd", true, null).toString(), false));
        // the seal's hash matches but its signature was made with another key
        DEROctetString cert = new DEROctetString(certificate(LISTED, 5));
        assertFalse(OfdSignUtil.verifySign(ofd("forged.ofd", false, null, h -> seal(h, cert, OTHER_KEY.getPrivate())).toString(), false));
        // From here on each build writes this other method; the md5 package is also tampered and
        // must be rejected.
        checkMethod = "1.2.840.113549.2.5";
        assertFalse(OfdSignUtil.verifySign(ofd("md5.ofd", true, null).toString(), false));
    }

    @Test
    void verifyStandardSignValue() throws IOException {
        ASN1Encodable cert = certificate("b8b09a6007ea05b7b0b7e7cb42763129971576b3", 5);
        // A SignedData whose messageDigest is the hash and whose attributes are signed with KEY,
        // the key inside the certificate, verifies.
        assertTrue(OfdSignUtil.verifySign(ofd("std.ofd", false, null, h -> contentInfo(h, cert, KEY.getPrivate())).toString(), false));
        // the signed messageDigest is not the hash of Signature.xml
        assertFalse(OfdSignUtil.verifySign(ofd("std-bad.ofd", false, null, h -> contentInfo(new byte[32], cert, KEY.getPrivate())).toString(),
                false));
        assertFalse(OfdSignUtil.verifySign(ofd("std-forged.ofd", false, null, h -> contentInfo(h, cert, OTHER_KEY.getPrivate())).toString(),
                false));
    }

    @Test
    void taxFlagChecksSealCertificateIssuer() throws IOException {
        ASN1Encodable listed = certificate(LISTED, 5);
        ASN1Encodable other = certificate("00112233445566778899aabbccddeeff00112233", 5);
        PrivateKey key = KEY.getPrivate();
        DEROctetString listedOctets = new DEROctetString(listed);
        DEROctetString otherOctets = new DEROctetString(other);
        for (boolean standard : new boolean[] {false, true}) {
            String listedOfd = ofd("listed.ofd", false, null, h -> standard ? contentInfo(h, listed, key) : seal(h, listedOctets, key)).toString();
            String otherOfd = ofd("other.ofd", false, null, h -> standard ? contentInfo(h, other, key) : seal(h, otherOctets, key)).toString();
            // With the flag true only the listed authority key id passes; with it false both pass,
            // so the id is checked only under the flag, for both formats.
            assertTrue(OfdSignUtil.verifySign(listedOfd, true));
            assertFalse(OfdSignUtil.verifySign(otherOfd, true));
            assertTrue(OfdSignUtil.verifySign(listedOfd, false));
            assertTrue(OfdSignUtil.verifySign(otherOfd, false));
        }
        // A count of 4 drops extended key usage but keeps the authority key identifier, the fourth
        // extension, and the check still passes.
        DEROctetString fourExtensions = new DEROctetString(certificate(LISTED, 4));
        assertTrue(OfdSignUtil.verifySign(ofd("four.ofd", false, null, h -> seal(h, fourExtensions, key)).toString(), true));
        // no certificate where the seal should hold one
        assertFalse(OfdSignUtil.verifySign(ofd("none.ofd", false, null, h -> seal(h, new ASN1Integer(0), key)).toString(), true));
    }

    @Test
    void checkOFDFile() throws IOException {
        String base = dir.toString();
        ofd("plain.ofd", false, null);
        // Here the issuer entry sits at the package root, not under Doc_0, and the page is
        // tampered.
        ofd("bad.ofd", true, "bkrs_issuer_1.xml");
        ofd("bank.ofd", false, "Doc_0/bkrs_issuer_1.xml");
        Files.write(dir.resolve("a.pdf"), new byte[] {1});

        assertFalse(OfdSignUtil.checkOFDFile("plain.ofd", base));
        assertFalse(OfdSignUtil.checkOFDFile("bad.ofd", base));
        // A rejected file leaves the running parameter isCheckOFDSign set to true.
        assertEquals("true", RequestContextUtils.getRunningParam("isCheckOFDSign"));
        for (String moved : new String[] {"plain.ofd", "bad.ofd"}) {
            assertFalse(Files.exists(dir.resolve(moved)));
            assertTrue(Files.exists(dir.resolve("uncheck").resolve(moved)));
        }
        // An untampered package holding Doc_0/bkrs_issuer_1.xml passes and is left where it was.
        assertTrue(OfdSignUtil.checkOFDFile("bank.ofd", base));
        assertTrue(Files.exists(dir.resolve("bank.ofd")));
        // A file that is not .ofd returns true and is not moved.
        assertTrue(OfdSignUtil.checkOFDFile("a.pdf", base));
        assertTrue(Files.exists(dir.resolve("a.pdf")));
    }

    /**
     * Default package: the listed certificate with all five extensions, wrapped in an octet
     * string, in an older-style seal signed with KEY.
     */
    private Path ofd(String name, boolean tamper, String extraEntry) throws IOException {
        DEROctetString cert = new DEROctetString(certificate(LISTED, 5));
        return ofd(name, tamper, extraEntry, h -> seal(h, cert, KEY.getPrivate()));
    }

    /**
     * Builds a signed OFD package whose signed value is seal applied to the SM3 hash of Signature.xml;
     * with tamper the referenced content changes after signing.
     */
    private Path ofd(String name, boolean tamper, String extraEntry, Function<byte[], ASN1Encodable> seal) throws IOException {
        byte[] content = bytes("<Page><Content>receipt 100.00</Content></Page>");
        // CheckValue is the Base64 SM3 digest of the untampered page, taken before the tamper
        // choice below.
        String signature = "<Signature><SignedInfo><References CheckMethod=\"" + checkMethod + "\">"
                + "<Reference FileRef=\"/Doc_0/Pages/Page_0/Content.xml\"><CheckValue>"
                + SM3Util.doDigestToBase64Str(content) + "</CheckValue></Reference></References></SignedInfo>"
                + "<SignedValue>SignedValue.dat</SignedValue></Signature>";
        byte[] signatureBytes = bytes(signature);
        // The seal receives the SM3 hash of exactly the Signature.xml bytes written to the
        // package; its encoding is stored as SignedValue.dat.
        byte[] signedValue = seal.apply(SM3Util.doDigest(signatureBytes)).toASN1Primitive().getEncoded();

        Map<String, byte[]> entries = new LinkedHashMap<>();
        // Each file names the next: OFD.xml gives Signatures.xml, whose BaseLoc gives
        // Signature.xml, whose Reference gives the page.
        entries.put("OFD.xml", bytes("<ofd:OFD xmlns:ofd=\"http://www.ofdspec.org/2016\"><ofd:DocBody>"
                + "<ofd:Signatures>/Doc_0/Signs/Signatures.xml</ofd:Signatures></ofd:DocBody></ofd:OFD>"));
        entries.put("Doc_0/Signs/Signatures.xml", bytes("<Signatures><MaxSignId>1</MaxSignId>"
                + "<Signature ID=\"1\" BaseLoc=\"Sign_0/Signature.xml\"/></Signatures>"));
        entries.put(SIGN_DIR + "Signature.xml", signatureBytes);
        entries.put(SIGN_DIR + "SignedValue.dat", signedValue);
        // Tampering swaps only the page; Signature.xml and its signed value still describe the
        // original.
        entries.put("Doc_0/Pages/Page_0/Content.xml", tamper ? bytes("<Page><Content>receipt 900.00</Content></Page>") : content);
        if (extraEntry != null) {
            entries.put(extraEntry, bytes("<Issuer/>"));
        }
        Path p = dir.resolve(name);
        // Closing the stream via try-with-resources writes the zip's central directory before the
        // path is returned to be read.
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(p))) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(e.getValue());
            }
        }
        return p;
    }

    /** An older-style seal: SEQUENCE { seal info holding the hash, certificate, algorithm, key's signature of the seal info }. */
    private static ASN1Encodable seal(byte[] hash, ASN1Encodable cert, PrivateKey key) {
        // Only the bit string carries input; the three integers fill the fields ahead of it.
        DERSequence sealInfo = new DERSequence(new ASN1Encodable[] {new ASN1Integer(1), new ASN1Integer(2), new ASN1Integer(3),
                new DERBitString(hash)});
        // The signature covers the encoded seal info, so another hash or key breaks it; cert is an
        // octet-string-wrapped certificate, or an integer when none should be found.
        return new DERSequence(new ASN1Encodable[] {sealInfo, cert, GMObjectIdentifiers.sm2sign_with_sm3,
                new DERBitString(sign(key, sealInfo))});
    }

    /**
     * A PKCS#7 ContentInfo of SignedData; the messageDigest attribute, third of the signed attributes, holds the hash,
     * and key signs the attributes.
     */
    private static ASN1Encodable contentInfo(byte[] hash, ASN1Encodable cert, PrivateKey key) {
        // messageDigest is placed third as the javadoc describes; signingTime is fixed at the
        // epoch so builds repeat exactly.
        ASN1Encodable[] attributes = {attribute(PKCSObjectIdentifiers.pkcs_9_at_contentType, PKCSObjectIdentifiers.data),
                attribute(PKCSObjectIdentifiers.pkcs_9_at_signingTime, new DERUTCTime(new Date(0))),
                attribute(PKCSObjectIdentifiers.pkcs_9_at_messageDigest, new DEROctetString(hash))};
        // SignerInfo: version 1, issuer and serial 1 matching the certificate, SM3 digest,
        // attributes as implicit [0], SM2 with SM3, and a signature over the attributes encoded as
        // a SET, as CMS requires.
        ASN1Encodable[] signerInfo = {new ASN1Integer(1), new DERSequence(new ASN1Encodable[] {NAME, new ASN1Integer(1)}), SM3,
                new DERTaggedObject(false, 0, new DERSet(attributes)), SM2_SM3, new DEROctetString(sign(key, new DERSet(attributes)))};
        // Content is detached, since encapContentInfo holds only the data type; the certificate
        // sits under implicit [0].
        ASN1Encodable[] signedData = {new ASN1Integer(1), new DERSet(SM3), new DERSequence(PKCSObjectIdentifiers.data),
                new DERTaggedObject(false, 0, new DERSet(cert)), new DERSet(new DERSequence(signerInfo))};
        return new DERSequence(new ASN1Encodable[] {PKCSObjectIdentifiers.signedData,
                new DERTaggedObject(true, 0, new DERSequence(signedData))});
    }

    private static ASN1Encodable attribute(ASN1Encodable type, ASN1Encodable value) {
        return new DERSequence(new ASN1Encodable[] {type, new DERSet(value)});
    }

    /** An X.509 v3 certificate of KEY with the first count of five extensions, the fourth the authority key identifier keyId (hex). */
    private static ASN1Encodable certificate(String keyId, int count) throws IOException {
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(1));
        tbs.setSignature(SM2_SM3);
        tbs.setIssuer(NAME);
        tbs.setSubject(NAME);
        tbs.setStartDate(new Time(new Date(0)));
        tbs.setEndDate(new Time(new Date()));
        // Always KEY's public key, whatever key later signs the seal.
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(KEY.getPublic().getEncoded()));
        // Arrays.copyOf keeps the first count extensions; a count below 5 drops entries from the
        // end, extended key usage first.
        tbs.setExtensions(new Extensions(Arrays.copyOf(new Extension[] {
                new Extension(Extension.basicConstraints, true, new BasicConstraints(false).getEncoded()),
                new Extension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature).getEncoded()),
                new Extension(Extension.subjectKeyIdentifier, false, new DEROctetString(new byte[20]).getEncoded()),
                new Extension(Extension.authorityKeyIdentifier, false,
                        new AuthorityKeyIdentifier(HexFormat.of().parseHex(keyId)).getEncoded()),
                new Extension(Extension.extendedKeyUsage, false,
                        new ExtendedKeyUsage(KeyPurposeId.id_kp_emailProtection).getEncoded())}, count)));
        return new DERSequence(new ASN1Encodable[] {tbs.generateTBSCertificate(), SM2_SM3, new DERBitString(new byte[64])});
    }

    private static KeyPair keyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", BC);
            generator.initialize(new ECGenParameterSpec("sm2p256v1"));
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            // Checked exceptions become unchecked so these helpers can run in static initializers
            // and in lambdas passed as Function.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sign(PrivateKey key, ASN1Encodable content) {
        try {
            Signature signature = Signature.getInstance("SM3withSM2", BC);
            signature.initSign(key);
            signature.update(content.toASN1Primitive().getEncoded());
            return signature.sign();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
