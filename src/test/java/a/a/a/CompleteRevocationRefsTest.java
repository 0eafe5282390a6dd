/*
 * Builds revocation references from three entries, one with only a CRL, one with only an OCSP
 * response and one with both. After a DER round trip it checks that each entry keeps its place and
 * its own references. A null collection in the input must come back as an empty collection at the
 * same index, and each reference must carry the SHA-1 hash of the whole file it was made from.
 */
package a.a.a;

import static a.a.a.TestFiles.read;
import static a.a.a.TestFiles.roundTrip;
import static a.a.a.TestFiles.sha1;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import iaik.asn1.DerCoder;
import iaik.x509.X509CRL;
import iaik.x509.ocsp.OCSPResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

public class CompleteRevocationRefsTest {

  @Test
  public void entriesKeepTheirReferencesInPlace() throws Exception {
    X509CRL crl = new X509CRL(DerCoder.decode(read("crl.der")));
    OCSPResponse response = new OCSPResponse(read("ocsp.der"));
    // CRL only, OCSP response only, both.
    List<Collection<X509CRL>> crls =
        Arrays.<Collection<X509CRL>>asList(singletonList(crl), null, singletonList(crl));
    List<Collection<OCSPResponse>> ocsps =
        Arrays.<Collection<OCSPResponse>>asList(null, singletonList(response), singletonList(response));

    CompleteRevocationRefs decoded =
        new CompleteRevocationRefs(roundTrip(new CompleteRevocationRefs(crls, ocsps).toASN1Object()));

    assertEquals(3, decoded.getCRLRefs().size());
    // Expected counts per entry, index by index: 1 CRL and 0 responses, then 0 and 1, then 1 and
    // 1.
    int[] crlCounts = {1, 0, 1};
    int[] ocspCounts = {0, 1, 1};
    for (int i = 0; i < 3; i++) {
      List<CrlReference> crlRefs = new ArrayList<CrlReference>(decoded.getCRLRefs().get(i));
      List<OcspReference> ocspRefs = new ArrayList<OcspReference>(decoded.getOCSPRefs().get(i));
      assertEquals(crlCounts[i], crlRefs.size());
      assertEquals(ocspCounts[i], ocspRefs.size());
      if (!crlRefs.isEmpty()) {
        assertArrayEquals(sha1(read("crl.der")), crlRefs.get(0).getSha1HashValue());
      }
      if (!ocspRefs.isEmpty()) {
        assertArrayEquals(sha1(read("ocsp.der")), ocspRefs.get(0).getSha1HashValue());
      }
    }
  }
}
