// Stand-in for IAIK-JCE (iaik.x509.X509Certificate), written from how this library calls it.
package iaik.x509;

import iaik.asn1.ASN1Object;
import iaik.asn1.DerCoder;

import org.bouncycastle.asn1.x509.Certificate;

/** An X.509 certificate, checked by Bouncy Castle and kept as its DER encoding. */
public class X509Certificate {

  private final byte[] encoded;

  /**
   * Bad input throws unchecked here, whereas IAIK declares CertificateException.
   */
  public X509Certificate(byte[] encoded) {
    Certificate.getInstance(encoded);
    this.encoded = encoded.clone();
  }

  public X509Certificate(ASN1Object certificate) {
    this(DerCoder.encode(certificate));
  }

  public byte[] getEncoded() {
    return encoded.clone();
  }

  public ASN1Object toASN1Object() {
    return DerCoder.decode(encoded);
  }
}
