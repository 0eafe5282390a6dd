/*
 * Checks both forms of a CRL reference. Made from a CRL, the SHA-1 slot must hold the hash of the
 * CRL file; made from an algorithm and a hash, both must come back unchanged after the round trip.
 */
package a.a.a;

import static a.a.a.TestFiles.read;
import static a.a.a.TestFiles.roundTrip;
import static a.a.a.TestFiles.sha1;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import iaik.asn1.DerCoder;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.AlgorithmID;
import iaik.x509.X509CRL;

import java.security.MessageDigest;

import org.junit.Test;

public class CrlReferenceTest {

  @Test
  public void sha1FormHashesTheCrlFile() throws Exception {
    CrlReference reference = new CrlReference(new X509CRL(DerCoder.decode(read("crl.der"))));
    CrlReference decoded = new CrlReference(roundTrip(reference.toASN1Object()));
    assertArrayEquals(sha1(read("crl.der")), decoded.getSha1HashValue());
  }

  @Test
  public void otherHashFormSurvivesRoundTrip() throws Exception {
    // The AlgorithmID is built from a SEQUENCE holding only the OID, which is paired with the
    // SHA-256 digest computed below.
    SEQUENCE sha256 = new SEQUENCE();
    sha256.addComponent(new ObjectID("2.16.840.1.101.3.4.2.1"));
    byte[] hash = MessageDigest.getInstance("SHA-256").digest(read("crl.der"));
    CrlReference decoded = new CrlReference(
        roundTrip(new CrlReference(new AlgorithmID(sha256), hash).toASN1Object()));
    assertEquals("2.16.840.1.101.3.4.2.1", decoded.getOtherHashAlgorithm().toString());
    assertArrayEquals(hash, decoded.getOtherHashValue());
  }
}
