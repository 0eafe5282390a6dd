// Stand-in for IAIK-JCE (iaik.asn1.structures.Attribute), written from how this library calls it.
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.DerCoder;

/**
 * Attribute ::= SEQUENCE { attrType OBJECT IDENTIFIER, attrValues SET OF AttributeValue }
 */
public class Attribute {

  private final org.bouncycastle.asn1.x509.Attribute attribute;

  public Attribute(ASN1Object attribute) {
    this.attribute = org.bouncycastle.asn1.x509.Attribute.getInstance(DerCoder.encode(attribute));
  }

  /** The type, then its values. */
  @Override
  public String toString() {
    return attribute.getAttrType() + " = " + attribute.getAttrValues();
  }
}
