/*
 * Checks that a CRL and a basic OCSP response written into revocation values decode back to the
 * same encodings. It also checks that a CRL entry whose content is not a CRL makes decode throw
 * CodingException. Decoding goes through the no-argument constructor and decode.
 */
package a.a.a;

import static a.a.a.OcspReferenceTest.basicResponseBytes;
import static a.a.a.TestFiles.read;
import static a.a.a.TestFiles.roundTrip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.x509.X509CRL;
import iaik.x509.ocsp.BasicOCSPResponse;

import java.util.Vector;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class RevocationValuesTest {

  @Test
  public void crlAndBasicResponseSurviveRoundTrip() throws Exception {
    Vector<X509CRL> crls = new Vector<X509CRL>();
    crls.add(new X509CRL(DerCoder.decode(read("crl.der"))));
    Vector<BasicOCSPResponse> ocsps = new Vector<BasicOCSPResponse>();
    // The basic response comes from Bouncy Castle's parse of ocsp.der, so the same bytes serve as
    // the expected value at the end.
    ocsps.add(new BasicOCSPResponse(basicResponseBytes()));

    RevocationValues decoded = new RevocationValues();
    decoded.decode(roundTrip(new RevocationValues(crls, ocsps).toASN1Object()));

    assertEquals(1, decoded.getCRLs().size());
    // Comparing getEncoded with the file bytes shows the decoded CRL matches the one written, byte
    // for byte.
    assertArrayEquals(read("crl.der"), decoded.getCRLs().get(0).getEncoded());
    assertEquals(1, decoded.getOCSPs().size());
    assertArrayEquals(basicResponseBytes(), decoded.getOCSPs().get(0).getEncoded());
  }

  @Test(expected = CodingException.class)
  public void crlValueThatIsNoCrlIsRefused() {
    // SEQUENCE { [0] SEQUENCE { SEQUENCE {} } }
    new RevocationValues().decode(DerCoder.decode(Hex.decode("3006A00430023000")));
  }
}
