/*
 * Checks that an OCSP reference hashes exactly the bytes it was made from: the whole response file
 * when made from an OCSPResponse, and the inner basic response when made from getResponse.
 * basicResponseBytes, also used by RevocationValuesTest, supplies the expected inner bytes.
 * roundTripped holds the responder and production-time checks that both cases share.
 */
package a.a.a;

import static a.a.a.TestFiles.read;
import static a.a.a.TestFiles.roundTrip;
import static a.a.a.TestFiles.sha1;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import iaik.x509.ocsp.OCSPResponse;

import org.junit.Test;

public class OcspReferenceTest {

  /** The BasicOCSPResponse inside ocsp.der, read by Bouncy Castle alone. */
  static byte[] basicResponseBytes() throws Exception {
    return org.bouncycastle.asn1.ocsp.OCSPResponse.getInstance(read("ocsp.der"))
        .getResponseBytes().getResponse().getOctets();
  }

  private static OcspReference roundTripped(OcspReference reference) {
    OcspReference decoded = new OcspReference(roundTrip(reference.toASN1Object()));
    assertEquals("CN=Test CA", decoded.getResponderID().toString());
    assertEquals("20261212155317Z", decoded.getProducedAt().toString());
    return decoded;
  }

  @Test
  public void fromResponseHashesTheWholeResponse() throws Exception {
    OcspReference decoded = roundTripped(new OcspReference(new OCSPResponse(read("ocsp.der"))));
    assertArrayEquals(sha1(read("ocsp.der")), decoded.getSha1HashValue());
  }

  @Test
  public void fromBasicResponseHashesTheBasicResponse() throws Exception {
    OcspReference decoded = roundTripped(
        new OcspReference(new OCSPResponse(read("ocsp.der")).getResponse()));
    assertArrayEquals(sha1(basicResponseBytes()), decoded.getSha1HashValue());
  }
}
