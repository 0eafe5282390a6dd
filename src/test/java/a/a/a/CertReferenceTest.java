/*
 * Round-trips a reference to cert.der in its SHA-1 form and in its other-hash form, and checks
 * that the hash lands only in that form's slot, with the other getter giving null.
 * assertIdentifiesCertOnly holds the checks both tests share: the decoded reference must match
 * cert.der, not ca.der, and show its issuer and serial.
 */
package a.a.a;

import static a.a.a.TestFiles.read;
import static a.a.a.TestFiles.roundTrip;
import static a.a.a.TestFiles.sha1;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import iaik.asn1.structures.AlgorithmID;
import iaik.x509.X509Certificate;

import org.junit.Test;

public class CertReferenceTest {

  private final X509Certificate cert;
  private final X509Certificate ca;

  public CertReferenceTest() throws Exception {
    cert = new X509Certificate(read("cert.der"));
    ca = new X509Certificate(read("ca.der"));
  }

  private void assertIdentifiesCertOnly(CertReference reference) {
    assertTrue(reference.identifiesCert(cert));
    // Without the false check, a reference matching every certificate would pass.
    assertFalse(reference.identifiesCert(ca));
    assertEquals("issuer: CN=Test CA, serial: 4097", reference.toString());
  }

  @Test
  public void sha1FormSurvivesRoundTrip() throws Exception {
    CertReference decoded = new CertReference(roundTrip(new CertReference(cert).toASN1Object()));
    assertArrayEquals(sha1(read("cert.der")), decoded.getSha1HashValue());
    assertNull(decoded.getOtherHashValue());
    assertIdentifiesCertOnly(decoded);
  }

  @Test
  public void otherHashFormSurvivesRoundTrip() throws Exception {
    // Naming the algorithm, even SHA-1, selects the other-hash form, so getSha1HashValue must stay
    // null.
    CertReference decoded =
        new CertReference(roundTrip(new CertReference(cert, AlgorithmID.sha1).toASN1Object()));
    assertEquals("1.3.14.3.2.26", decoded.getOtherHashAlgorithm().toString());
    assertArrayEquals(sha1(read("cert.der")), decoded.getOtherHashValue());
    assertNull(decoded.getSha1HashValue());
    assertIdentifiesCertOnly(decoded);
  }
}
