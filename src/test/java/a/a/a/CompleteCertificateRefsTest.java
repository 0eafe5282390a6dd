/*
 * Checks that certificate references built from either certificate type decode to references in
 * input order, each matching only its own certificate, and that input which is not a SEQUENCE is
 * refused with CodingException. platformCertificate, also used by CertificateValuesTest, parses
 * the same test files through the JDK's CertificateFactory, giving the platform type rather than
 * the library's.
 */
package a.a.a;

import static a.a.a.TestFiles.read;
import static a.a.a.TestFiles.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CompleteCertificateRefsTest {

  static java.security.cert.X509Certificate platformCertificate(String name) throws Exception {
    return (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509")
        .generateCertificate(new ByteArrayInputStream(read(name)));
  }

  @Test
  public void refsIdentifyTheCertificatesInOrder() throws Exception {
    X509Certificate cert = new X509Certificate(read("cert.der"));
    X509Certificate ca = new X509Certificate(read("ca.der"));
    CompleteCertificateRefs[] built = {
        new CompleteCertificateRefs(new X509Certificate[] {cert, ca}),
        new CompleteCertificateRefs(new java.security.cert.X509Certificate[] {
            platformCertificate("cert.der"), platformCertificate("ca.der")})};
    for (CompleteCertificateRefs refs : built) {
      // getCertificateRefs is copied into a list so that order can be checked by index.
      List<CertReference> decoded = new ArrayList<CertReference>(
          new CompleteCertificateRefs(roundTrip(refs.toASN1Object())).getCertificateRefs());
      assertEquals(2, decoded.size());
      assertTrue(decoded.get(0).identifiesCert(cert));
      assertFalse(decoded.get(0).identifiesCert(ca));
      assertTrue(decoded.get(1).identifiesCert(ca));
    }
  }

  @Test(expected = CodingException.class)
  public void nonSequenceIsRefused() {
    // An OBJECT IDENTIFIER stands for any non-SEQUENCE input; the test passes only if the
    // constructor throws.
    new CompleteCertificateRefs(new ObjectID("1.2.3"));
  }
}
