/*
 * Checks both qualifier kinds through a DER round trip. A URI given as IA5String comes back with
 * the uri id, and a user notice in each accepted display-text type comes back with the unotice id
 * and the same string type. An IA5String given as notice text must be refused at construction, and
 * an unknown qualifier id must fail on encoding rather than on construction.
 */
package a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import iaik.asn1.ASN1String;
import iaik.asn1.BMPString;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.asn1.IA5String;
import iaik.asn1.ObjectID;
import iaik.asn1.UTF8String;
import iaik.asn1.VisibleString;

import org.junit.Test;

public class SigPolicyQualifierInfoTest {

  private static SigPolicyQualifierInfo roundTrip(SigPolicyQualifierInfo info) {
    return new SigPolicyQualifierInfo(DerCoder.decode(DerCoder.encode(info.toASN1Object())));
  }

  @Test
  public void uriSurvivesRoundTrip() {
    SigPolicyQualifierInfo decoded =
        roundTrip(new SigPolicyQualifierInfo(new IA5String("http://example.test/policy")));
    assertEquals(SigPolicyQualifierInfo.uri, decoded.getSigPolicyQualifierId());
    assertEquals("http://example.test/policy", decoded.getSPuri().toString());
  }

  @Test
  public void userNoticeSurvivesRoundTripInEachDisplayText() {
    ASN1String[] texts = {
        new VisibleString("visible"), new BMPString("bmp \u0105"), new UTF8String("utf8 \u017c")};
    for (ASN1String text : texts) {
      SigPolicyQualifierInfo decoded = roundTrip(new SigPolicyQualifierInfo(text));
      assertEquals(SigPolicyQualifierInfo.unotice, decoded.getSigPolicyQualifierId());
      // Comparing classes checks that the string type survives, not only the text; DerCoder maps
      // each of these three back to its own type.
      assertEquals(text.getClass(), decoded.getSPUserNoticeExplicitText().getClass());
      assertEquals(text.toString(), decoded.getSPUserNoticeExplicitText().toString());
      assertNull(decoded.getSPuri());
    }
  }

  @Test(expected = IllegalArgumentException.class)
  public void ia5UserNoticeIsRefused() {
    // The cast selects the notice constructor instead of the IA5String one used for URIs.
    new SigPolicyQualifierInfo((ASN1String) new IA5String("text"));
  }

  @Test(expected = CodingException.class)
  public void unknownQualifierIdCannotBeEncoded() {
    new SigPolicyQualifierInfo(new ObjectID("1.2.3.4"), new IA5String("x")).toASN1Object();
  }
}
