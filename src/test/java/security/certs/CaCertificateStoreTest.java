/*
 * Builds RSA-signed X.509 certificates with Bouncy Castle's ASN.1 classes and checks how
 * CaCertificateStore picks an issuer. Among CAs that share a subject name, it returns the one
 * whose key verifies the certificate's signature. cert assembles the to-be-signed part, signs its
 * encoding with the signer's private key and has the platform CertificateFactory parse the result.
 */
package security.certs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.junit.Test;

public class CaCertificateStoreTest {
    /**
     * Counts up across calls, so each generated certificate gets its own serial number.
     */
    private static int serial;

    private static KeyPair keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    private static X509Certificate cert(String subject, String issuer, PublicKey key, PrivateKey signer) throws Exception {
        // The same identifier goes into the to-be-signed part and the outer certificate, matching
        // the SHA256withRSA signature made below.
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        V3TBSCertificateGenerator generator = new V3TBSCertificateGenerator();
        generator.setSerialNumber(new ASN1Integer(BigInteger.valueOf(++serial)));
        generator.setIssuer(new X500Name(issuer));
        generator.setSubject(new X500Name(subject));
        generator.setStartDate(new Time(new Date(0L)));
        generator.setEndDate(new Time(new Date(4102444800000L)));
        generator.setSignature(algorithm);
        generator.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(key.getEncoded()));
        TBSCertificate tbs = generator.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(signer);
        signature.update(tbs.getEncoded());
        // An X.509 certificate is the sequence of the to-be-signed part, the signature algorithm
        // and the signature bits, in that order.
        ASN1EncodableVector certificate = new ASN1EncodableVector();
        certificate.add(tbs);
        certificate.add(algorithm);
        certificate.add(new DERBitString(signature.sign()));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(new DERSequence(certificate).getEncoded()));
    }

    @Test
    public void findsTheCaWhoseKeySignedTheCertificateAmongCasOfOneSubject() throws Exception {
        KeyPair oldKeys = keys();
        KeyPair newKeys = keys();
        // Two self-signed CAs share a subject but have different keys; the leaf names that subject
        // as issuer and is signed with the new key.
        X509Certificate oldCa = cert("CN=Test CA", "CN=Test CA", oldKeys.getPublic(), oldKeys.getPrivate());
        X509Certificate newCa = cert("CN=Test CA", "CN=Test CA", newKeys.getPublic(), newKeys.getPrivate());
        X509Certificate leaf = cert("CN=localhost", "CN=Test CA", keys().getPublic(), newKeys.getPrivate());
        X509Certificate stranger = cert("CN=localhost", "CN=Other CA", newKeys.getPublic(), newKeys.getPrivate());

        CaCertificateStore store = new CaCertificateStore(oldCa, newCa);

        assertSame(newCa, store.findByIssuerAndSignature(leaf));
        // With only the old CA, the issuer name matches but its key fails the signature check, so
        // nothing is found.
        assertNull(new CaCertificateStore(oldCa).findByIssuerAndSignature(leaf));
        // stranger is signed with the new CA's key but names a different issuer, so the signature
        // alone does not pick newCa.
        assertNull(store.findByIssuerAndSignature(stranger));
    }
}
