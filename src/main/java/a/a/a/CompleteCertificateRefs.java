package a.a.a;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.x509.X509Certificate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Class CompleteCertificateRefs.
 * <pre>
 * id-aa-ets-certificateRefs OBJECT IDENTIFIER ::= {iso(1) member-body(2)
 *   us(840) rsadsi(113549) pkcs(1) pkcs9(9) smime(16) id-aa(2) 21}
 *
 * AttributeValue ::= SEQUENCE OF CertReference
 * </pre>
 */
public class CompleteCertificateRefs implements ASN1Type {

  /**
    * The object id for this attribute.
    */
  public final static ObjectID CompleteCertificateRefsID
      = new ObjectID("1.2.840.113549.1.9.16.2.21");

  /**
   * The (internal) Collection of certificate references.
   */
  private Collection<CertReference> certificateRefs = new ArrayList<CertReference>();

  /**
   * Builds one reference per certificate in array order, each holding a SHA-1 hash plus issuer and
   * serial.
   */
  public CompleteCertificateRefs(X509Certificate[] certs) {
    for (X509Certificate cert : certs) {
      certificateRefs.add(new CertReference(cert));
    }
  }

  /**
   * Each platform certificate is re-parsed from DER first. Any failure is rethrown as is.
   */
  public CompleteCertificateRefs(java.security.cert.X509Certificate[] certs) {
    try {
      for (java.security.cert.X509Certificate cert : certs) {
        certificateRefs.add(new CertReference(new X509Certificate(cert.getEncoded())));
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * create an CompleteCertificateRefs instance from the given ASN1Object.
   *
   * @param object the ASN1Object from which we build.
   */
  public CompleteCertificateRefs(ASN1Object object) {
    decode(object);
  }

  /**
   * Returns the live collection, so changes made by the caller alter what toASN1Object writes.
   */
  public Collection<CertReference> getCertificateRefs() {
    return certificateRefs;
  }

  /**
   * This method creates this object from a ASN1Object.
   *
   * @param object The ASN1Object containing the data to create an instance
   *            of this object from.
   */
  public void decode(ASN1Object object) {
    // Anything but a SEQUENCE, including null, is rejected with CodingException.
    if (!(object instanceof SEQUENCE)) {
      throw new CodingException("Error decoding CompleteCertificateRefs!");
    }
    SEQUENCE seq = (SEQUENCE) object;

    ASN1Object comp;

    int count = seq.countComponents();
    // References are appended to the current collection, so decoding twice on one instance keeps
    // both sets.
    for (int i=0; i < count; i++) {
      comp = seq.getComponentAt(i);
      CertReference reference = new CertReference(comp);
      certificateRefs.add(reference);
    }

  } // decode

  /**
   * Returns this object as ASN1Object.
   *
   * @return The ASN1Object representing this object.
   */
  public ASN1Object toASN1Object() {
    try {
      SEQUENCE seq = new SEQUENCE();

      // An empty collection yields an empty SEQUENCE.
      if (certificateRefs.size() > 0) {
        for (CertReference ref : certificateRefs) {
          seq.addComponent(ref.toASN1Object());
        }
      }
      return seq;
    } catch (Exception ex) {
      // Any failure while encoding a reference becomes a CodingException that keeps only the
      // message.
      throw new CodingException(ex.getMessage());
    }
  }

  @Override
  public String toString() {
    // Each element prints through CertReference.toString, which shows issuer and serial only.
    return Arrays.deepToString(certificateRefs.toArray());
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
