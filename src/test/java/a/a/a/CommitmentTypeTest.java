/*
 * Checks the commitment type both ways: proofOfOrigin must encode to fixed DER and decode to the
 * same identifier. Input carrying qualifiers is expected to decode to its identifier alone, with
 * the qualifiers read past and dropped.
 */
package a.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import iaik.asn1.DerCoder;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class CommitmentTypeTest {

  @Test
  public void proofOfOriginEncodesAndDecodes() {
    byte[] der = DerCoder.encode(new CommitmentType(CommitmentType.proofOfOrigin).toASN1Object());
    assertArrayEquals(Hex.decode("300D060B2A864886F70D0109100601"), der);
    assertEquals(CommitmentType.proofOfOrigin,
        new CommitmentType(DerCoder.decode(der)).getCommitmentTypeIdentifier());
  }

  @Test
  public void decodeIgnoresQualifiers() {
    // SEQUENCE { proofOfReceipt, SEQUENCE { SEQUENCE { OID 1.2.3 } } }
    byte[] der = Hex.decode("3016060B2A864886F70D01091006023007300506032A0304");
    assertEquals(CommitmentType.proofOfReceipt,
        new CommitmentType(DerCoder.decode(der)).getCommitmentTypeIdentifier());
  }
}
