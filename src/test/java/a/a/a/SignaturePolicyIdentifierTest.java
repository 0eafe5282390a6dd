/*
 * Builds a signature policy identifier with a SHA-1 hash and two qualifiers, a URI and a
 * UTF8String notice. It checks that the policy id, hash algorithm, hash and both qualifiers come
 * back after a DER round trip.
 */
package a.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import iaik.asn1.ASN1String;
import iaik.asn1.DerCoder;
import iaik.asn1.IA5String;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.ObjectID;
import iaik.asn1.UTF8String;
import iaik.asn1.structures.AlgorithmID;

import java.security.MessageDigest;

import org.junit.Test;

public class SignaturePolicyIdentifierTest {

  @Test
  public void policySurvivesRoundTrip() throws Exception {
    byte[] hash = MessageDigest.getInstance("SHA-1").digest("policy text".getBytes("UTF-8"));
    ObjectID policyId = new ObjectID("1.2.616.1.113527.2.4.1.1");
    SignaturePolicyIdentifier policy =
        new SignaturePolicyIdentifier(policyId, AlgorithmID.sha1, new OCTET_STRING(hash));
    policy.setSigPolicyQualifiers(new IA5String[] {new IA5String("http://example.test/policy")});
    // The second call keeps the first qualifier: the test expects two components after decoding.
    policy.setSigPolicyQualifiers(new ASN1String[] {new UTF8String("notice")});

    SignaturePolicyIdentifier decoded =
        new SignaturePolicyIdentifier(DerCoder.decode(DerCoder.encode(policy.toASN1Object())));

    assertEquals(policyId, decoded.getSigPolicyID());
    assertEquals("1.3.14.3.2.26", decoded.getHashAlgorithm().toString());
    assertArrayEquals(hash, decoded.getHashValue());
    assertEquals(2, decoded.getSigPolicyQualifiers().countComponents());
    // The test expects getSigQualifiers to give only the URI, not the notice.
    assertEquals(1, decoded.getSigQualifiers().size());
    assertEquals("http://example.test/policy", decoded.getSigQualifiers().get(0).toString());
  }
}
