// Stand-in for IAIK-JCE (iaik.x509.X509CRL), written from how this library calls it.
package iaik.x509;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.DerCoder;

import java.security.cert.CRLException;

import org.bouncycastle.asn1.x509.CertificateList;

/** An X.509 CRL, checked by Bouncy Castle and kept as its DER encoding. */
public class X509CRL implements ASN1Type {

  private byte[] encoded;

  /** @exception CRLException if the object is not a CRL. */
  public X509CRL(ASN1Object crl) throws CRLException {
    try {
      decode(crl);
    } catch (RuntimeException e) {
      throw new CRLException(e.getMessage());
    }
  }

  @Override
  public void decode(ASN1Object crl) {
    byte[] der = DerCoder.encode(crl);
    CertificateList.getInstance(der);
    this.encoded = der;
  }

  public byte[] getEncoded() {
    return encoded.clone();
  }

  @Override
  public ASN1Object toASN1Object() {
    return DerCoder.decode(encoded);
  }
}
