/*
 * Decodes signer attributes from files and from fixed bytes through the no-argument constructor
 * and decode. It checks the claimed and the certified choice by their toString output, and checks
 * that an unknown choice tag or a value that is not a SEQUENCE is refused with CodingException.
 */
package a.a.a;

import static a.a.a.TestFiles.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class SignerAttributeTest {

  private static SignerAttribute decode(byte[] der) {
    SignerAttribute attribute = new SignerAttribute();
    attribute.decode(DerCoder.decode(der));
    return attribute;
  }

  @Test
  public void claimedAttributesAreListed() throws Exception {
    SignerAttribute attribute = decode(read("claimed.der"));
    assertEquals(2, attribute.getClaimedAttributes().size());
    assertEquals("{Claimed attributes\n[1] 2.5.4.72 = [Signer]\n[2] 2.5.4.12 = [Director]\n}",
        attribute.toString());
  }

  @Test
  public void certifiedAttributesShowTheCertificate() throws Exception {
    SignerAttribute attribute = decode(read("certified.der"));
    assertTrue(attribute.isCertifiedAttributes());
    assertEquals("{Certified attributes\nserial: 8193\n2.5.4.72 = [Signer]}", attribute.toString());
  }

  @Test
  public void unknownChoiceAndNonSequenceAreRefused() {
    // SEQUENCE { [2] SEQUENCE {} }, then an OCTET STRING.
    for (String hex : new String[] {"3004A2023000", "0400"}) {
      try {
        decode(Hex.decode(hex));
        // This line is reached only if decode returned, so a decode that accepts either input
        // fails the test; AssertionError is not a CodingException and escapes the catch.
        throw new AssertionError("decoded " + hex);
      } catch (CodingException expected) {
        // refused
      }
    }
  }
}
