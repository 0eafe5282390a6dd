// Stand-in for IAIK-JCE (iaik.x509.attr.IssuerSerial), written from how this library calls it.
package iaik.x509.attr;

import iaik.asn1.ASN1Object;
import iaik.asn1.CON_SPEC;
import iaik.asn1.DerCoder;
import iaik.asn1.SEQUENCE;
import iaik.x509.X509Certificate;

/**
 * IssuerSerial ::= SEQUENCE { issuer GeneralNames, serialNumber CertificateSerialNumber }
 */
public class IssuerSerial {

  private final ASN1Object issuerSerial;

  /** The certificate's issuer, as a directoryName [4], and its serial number. */
  public IssuerSerial(X509Certificate cert) {
    // TBSCertificate ::= SEQUENCE { version [0] OPTIONAL, serialNumber, signature, issuer, ... }
    ASN1Object tbs = cert.toASN1Object().getComponentAt(0);
    int serial = (tbs.getComponentAt(0) instanceof CON_SPEC) ? 1 : 0;
    SEQUENCE issuer = new SEQUENCE();
    issuer.addComponent(new CON_SPEC(4, tbs.getComponentAt(serial + 2)));
    SEQUENCE sequence = new SEQUENCE();
    sequence.addComponent(issuer);
    sequence.addComponent(tbs.getComponentAt(serial));
    this.issuerSerial = sequence;
  }

  public IssuerSerial(ASN1Object issuerSerial) {
    org.bouncycastle.asn1.x509.IssuerSerial.getInstance(DerCoder.encode(issuerSerial));
    this.issuerSerial = issuerSerial;
  }

  public ASN1Object toASN1Object() {
    return issuerSerial;
  }

  @Override
  public String toString() {
    org.bouncycastle.asn1.x509.IssuerSerial parsed =
        org.bouncycastle.asn1.x509.IssuerSerial.getInstance(DerCoder.encode(issuerSerial));
    return "issuer: " + parsed.getIssuer().getNames()[0].getName()
        + ", serial: " + parsed.getSerial().getValue();
  }
}
