// Stand-in for IAIK-JCE (iaik.x509.attr.AttributeCertificate), written from how this library
// calls it.
package iaik.x509.attr;

import iaik.asn1.ASN1Object;
import iaik.asn1.DerCoder;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x509.Attribute;
import org.bouncycastle.asn1.x509.AttributeCertificateInfo;

/** An attribute certificate, parsed by Bouncy Castle. */
public class AttributeCertificate {

  private AttributeCertificateInfo info;

  public AttributeCertificate() {
  }

  public void decode(ASN1Object certificate) {
    this.info = org.bouncycastle.asn1.x509.AttributeCertificate
        .getInstance(DerCoder.encode(certificate)).getAcinfo();
  }

  /** The serial number, then each attribute's type and values on a line of its own. */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("serial: ").append(info.getSerialNumber().getValue());
    for (ASN1Encodable encodable : info.getAttributes()) {
      Attribute attribute = Attribute.getInstance(encodable);
      sb.append("\n").append(attribute.getAttrType()).append(" = ").append(attribute.getAttrValues());
    }
    return sb.toString();
  }
}
