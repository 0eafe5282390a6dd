/*
 * Builds certificate values from the library's certificates and from the platform's
 * X509Certificate, read through CompleteCertificateRefsTest.platformCertificate. It checks that
 * each form decodes back to the same two files, byte for byte and in order.
 */
package a.a.a;

import static a.a.a.CompleteCertificateRefsTest.platformCertificate;
import static a.a.a.TestFiles.read;
import static a.a.a.TestFiles.roundTrip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import iaik.x509.X509Certificate;

import org.junit.Test;

public class CertificateValuesTest {

  @Test
  public void certificatesSurviveRoundTrip() throws Exception {
    CertificateValues[] built = {
        new CertificateValues(new X509Certificate[] {
            new X509Certificate(read("cert.der")), new X509Certificate(read("ca.der"))}),
        new CertificateValues(new java.security.cert.X509Certificate[] {
            platformCertificate("cert.der"), platformCertificate("ca.der")})};
    for (CertificateValues values : built) {
      X509Certificate[] certs =
          new CertificateValues(roundTrip(values.toASN1Object())).getCertificates();
      assertEquals(2, certs.length);
      // Comparing getEncoded with the file bytes catches any change to a certificate's encoding,
      // not only a wrong count.
      assertArrayEquals(read("cert.der"), certs[0].getEncoded());
      assertArrayEquals(read("ca.der"), certs[1].getEncoded());
    }
  }
}
