/*
 * Decodes a signer attribute structure into one of two forms: a list of claimed attributes or a
 * single attribute certificate. decode checks for an outer SEQUENCE and reads the tagged choice in
 * its first component. It then fills the field that matches the tag. The is... methods and getters
 * report which form was found, and toString prints it.
 */
package a.a.a;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CON_SPEC;
import iaik.asn1.CodingException;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.Attribute;
import iaik.x509.attr.AttributeCertificate;

import java.util.ArrayList;
import java.util.List;

/**
 * SignerAttribute.
 * <pre>
 * SignerAttribute ::= SEQUENCE OF CHOICE {
 *    claimedAttributes [0] ClaimedAttibutes,
 *    certifiedAttributes [1] CertifiedAttributes
 * }
 *
 * ClaimedAttributes ::= SEQUENCE OF Attribute
 *
 * CertifiedAttributes ::= AttributeCertificate
 * </pre>
 *
 */
public class SignerAttribute implements ASN1Type {

  /**
   * Null means not decoded; isClaimedAttributes and isCertifiedAttributes test exactly this.
   */
  List<Attribute> claimedAttributes = null;
  AttributeCertificate certifiedAttributes = null;

  /**
   * Check if claimedAttributes present.
   *
   * @return true if attribute claimedAttributes present.
   */
  public boolean isClaimedAttributes() {

    return this.claimedAttributes != null;
  }

  /**
   * Check if certifiedAttributes present.
   *
   * @return true if attribute certifiedAttributes present.
   */
  public boolean isCertifiedAttributes() {

    return this.certifiedAttributes != null;
  }

  /**
   * Get List of claimedAttributes.
   * @return List of claimedAttributes
   */
  public List<Attribute> getClaimedAttributes() {

    return this.claimedAttributes;
  }

  /**
   * Get certifiedAttributes.
   * @return certifiedAttributes
   */
  public AttributeCertificate getCertifiedAttributes() {

    return this.certifiedAttributes;
  }

  @Override
  public void decode(ASN1Object obj) {

    // Null input returns early and leaves both fields as they were.
    if (obj == null) {
      return;
    }
    ASN1Object nextObj;
    int i;
    if (obj instanceof SEQUENCE) {
      // Check for choice
      nextObj = obj.getComponentAt(0);
      if (nextObj instanceof CON_SPEC) {
        // Choice
        CON_SPEC choice = (CON_SPEC) nextObj;
        // Tag 0 selects claimed attributes and tag 1 certified attributes; any other tag raises
        // CodingException.
        int cNum = choice.getAsnType().getTag();
        ASN1Object choiceComp = choice.getComponentAt(0);
        if (cNum == 0) {
          // ClaimedAttributes
          // check for sequence
          if (choiceComp instanceof SEQUENCE) {
            // The list is created before the loop, so a [0] holding an empty SEQUENCE still marks
            // claimed attributes as present, with zero entries.
            this.claimedAttributes = new ArrayList<Attribute>();
            int sCount = choiceComp.countComponents();
            for (i = 0; i < sCount; i++) {
              ASN1Object attrObj = choiceComp.getComponentAt(i);
              Attribute attribute = new Attribute(attrObj);
              this.claimedAttributes.add(attribute);
            }
          } else {
            throw new CodingException("Error decoding SignerAttribute - it's not a Sequence/[0]/Sequence");
          }
        } else if (cNum == 1) {
          // Certified attributes
          this.certifiedAttributes = new AttributeCertificate();
          // The field is set before decode runs on the tagged content.
          this.certifiedAttributes.decode(choiceComp);
        } else {
          throw new CodingException("Error decoding SignerAttribute - unrecognized choice number");
        }
      } else {
        throw new CodingException("Error decoding SignerAttribute - it's not a Sequence/ContextSpecific");
      }
    } else {
      throw new CodingException("Error decoding SignerAttribute - it's not a Sequence");
    }
  }

  @Override
  public ASN1Object toASN1Object() {
    throw new UnsupportedOperationException();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("{");
    // Claimed attributes take precedence in the output. Entries are numbered from 1, so two
    // attributes print as [1] and [2]. With neither field set the result is just {}.
    if (this.claimedAttributes != null) {
      sb.append("Claimed attributes\n");
      int i = 0;
      for (Attribute a : claimedAttributes) {
        sb.append("[").append(++i).append("] ").append(a.toString()).append("\n");
      }
    } else if (this.certifiedAttributes != null) {
      sb.append("Certified attributes\n");
      sb.append(this.certifiedAttributes.toString());
    }
    sb.append("}");
    return sb.toString();
  }
}
