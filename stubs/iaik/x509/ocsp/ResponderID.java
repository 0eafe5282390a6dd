// Stand-in for IAIK-JCE (iaik.x509.ocsp.ResponderID), written from how this library calls it.
package iaik.x509.ocsp;

import iaik.asn1.ASN1Object;
import iaik.asn1.DerCoder;
import iaik.asn1.OCTET_STRING;

import org.bouncycastle.asn1.x500.X500Name;

/**
 * ResponderID ::= CHOICE { byName [1] Name, byKey [2] KeyHash }
 */
public class ResponderID {

  private final ASN1Object responderID;

  public ResponderID(ASN1Object responderID) {
    this.responderID = responderID;
  }

  public ASN1Object toASN1Object() {
    return responderID;
  }

  /** The responder's name, or its key hash in hex. */
  @Override
  public String toString() {
    ASN1Object id = responderID.getComponentAt(0);
    if (id instanceof OCTET_STRING) {
      return ((OCTET_STRING) id).toString(true);
    }
    return X500Name.getInstance(DerCoder.encode(id)).toString();
  }
}
