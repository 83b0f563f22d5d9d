/*
 * Checks that CertificateChain.findIssuer chooses an issuer by name and by signature. The test
 * builds small version 1 certificates by hand in DER, so the subject key, the issuer name and the
 * signing key can be set independently.
 */
package app.security;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import javax.security.auth.x500.X500Principal;
import org.junit.Test;

public class CertificateChainTest {
    /**
     * Written both inside the signed part and in the outer certificate, as the signature algorithm
     * identifier.
     */
    private static final byte[] ECDSA_SHA256 = {0x30, 0x0a, 0x06, 0x08, 0x2a, (byte) 0x86, 0x48, (byte) 0xce, 0x3d, 0x04, 0x03, 0x02};

    /**
     * Wraps the concatenated parts in one DER element. Lengths up to 127 take one byte. Lengths
     * from 128 to 255 take 0x81 plus one byte. Longer lengths take 0x82 plus two bytes, so bodies
     * must stay under 65536. A body of 300 gives 0x82 0x01 0x2C.
     */
    private static byte[] der(int tag, byte[]... parts) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.write(part);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int n = body.size();
        if (n > 255) {
            out.write(0x82);
            out.write(n >> 8);
        } else if (n > 127) {
            out.write(0x81);
        }
        out.write(n & 0xff);
        body.writeTo(out);
        return out.toByteArray();
    }

    /** A version 1 certificate of subject's key, with issuer's name, signed by signer. */
    private static X509Certificate cert(String subject, String issuer, PublicKey key, PrivateKey signer) throws Exception {
        // The parts, in X.509 order, are: serial number, signature algorithm, issuer name,
        // validity, subject name and public key. No explicit version field is written, which makes
        // the certificate version 1.
        byte[] tbs = der(0x30, new byte[] {2, 1, 1}, ECDSA_SHA256, new X500Principal(issuer).getEncoded(),
                der(0x30, der(0x17, "250101000000Z".getBytes()), der(0x17, "350101000000Z".getBytes())),
                new X500Principal(subject).getEncoded(), key.getEncoded());
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(signer);
        signature.update(tbs);
        // A BIT STRING whose leading zero byte says that no bits are unused, followed by the
        // signature.
        byte[] bits = der(3, new byte[1], signature.sign());
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der(0x30, tbs, ECDSA_SHA256, bits)));
    }

    @Test
    public void findIssuerPicksTheCaWhoseKeyVerifies() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        KeyPair first = generator.generateKeyPair();
        KeyPair second = generator.generateKeyPair();
        KeyPair stranger = generator.generateKeyPair();
        // Both CAs share the name "CN=CA", so only signature checks can tell them apart.
        X509Certificate firstCa = cert("CN=CA", "CN=CA", first.getPublic(), first.getPrivate());
        X509Certificate secondCa = cert("CN=CA", "CN=CA", second.getPublic(), second.getPrivate());
        CertificateChain chain = new CertificateChain(firstCa, secondCa);

        // The leaf's own key plays no part; only the key that signed it decides the match.
        assertSame(secondCa, chain.findIssuer(cert("CN=Leaf", "CN=CA", stranger.getPublic(), second.getPrivate())));
        assertSame(firstCa, chain.findIssuer(cert("CN=Leaf", "CN=CA", stranger.getPublic(), first.getPrivate())));
        // A name match whose signature neither CA key verifies gives null.
        assertNull(chain.findIssuer(cert("CN=Leaf", "CN=CA", first.getPublic(), stranger.getPrivate())));
        // Even with a signature that firstCa verifies, an issuer name that matches no CA gives
        // null.
        assertNull(chain.findIssuer(cert("CN=Leaf", "CN=Other", stranger.getPublic(), first.getPrivate())));
    }
}
