package a.a.a;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.x509.X509Certificate;

/**
 * Class CertificateValues.
 * <pre>
 * id-aa-ets-certValues OBJECT IDENTIFIER ::= {iso(1) member-body(2) us(840)
 *  rsadsi(113549) pkcs(1) pkcs9(9) smime(16) id-aa(2) 23}
 *
 * AttributeValue ::= SEQUENCE OF Certificate
 * </pre>
 */
public class CertificateValues implements ASN1Type {

  /**
    * The object id for this attribute value.
    */
  public static ObjectID objectID = new ObjectID("1.2.840.113549.1.9.16.2.23",
      "id-aa-ets-certValues");

  /**
   * The (internal) ASN.1 structure representing this type.
   *
   * <pre>
   * AttributeValue ::= SEQUENCE OF Certificate
   * </pre>
   */
  private SEQUENCE certValues;

  /**
    * Create an empty instance of this class. Call the decode
    * method if you really want to do something with this instance.
    *
    * @see #decode
    */
  public CertificateValues() {
  }

  /**
   * create an CertificateValues instance from the given ASN1Object.
   *
   * @param object the ASN1Object from which we build a CertificateValues.
   */
  public CertificateValues(ASN1Object object) {
    decode(object);
  }

  /**
   * Adds each certificate's ASN.1 form in array order. An empty array gives an empty SEQUENCE, and
   * a null array throws NullPointerException.
   */
  public CertificateValues(X509Certificate[] certs) {
    certValues = new SEQUENCE();
    for (int j = 0; j < certs.length; j++) {
      certValues.addComponent(certs[j].toASN1Object());
    }
  }

  /**
   * Each platform certificate is re-parsed from its DER encoding into the IAIK type. Any failure,
   * checked or not, leaves unchanged through sneakyThrow.
   */
  public CertificateValues(java.security.cert.X509Certificate[] certs) {
    try {
      certValues = new SEQUENCE();
      for (int j = 0; j < certs.length; j++) {
        certValues.addComponent((new X509Certificate(certs[j].getEncoded())).toASN1Object());
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Returns this object as ASN1Object.
   *
   * @return The ASN1Object representing this object.
   */
  public ASN1Object toASN1Object() {
    return certValues;
  }

  /**
   * This method creates this object from a ASN1Object.
   *
   * @param asn1 The ASN1Object containing the data to create an instance
   *            of this object from.
   */
  public void decode(ASN1Object asn1) {
    // Keeps the given object itself. A non-SEQUENCE fails here with ClassCastException, but the
    // components are only parsed in getCertificates.
    certValues = (SEQUENCE) asn1;
  } // decode

  /**
    * Get the Certificate contained in this.
    *
    * @return the X509Certificate.
  * @exception CertificateException if any certificate cannot be parsed.
    */
  public X509Certificate[] getCertificates()
  {
    // The array length equals the component count, so entry j is always parsed from component j.
    X509Certificate[] certs = new X509Certificate[certValues.countComponents()];
    for (int j = 0; j < certValues.countComponents(); j++) {
      certs[j] = new X509Certificate(certValues.getComponentAt(j));
    }
    return certs;
  } // getCertificate

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable leaves unwrapped. The return type only
    // lets callers write "throw sneakyThrow(...)"; nothing is ever returned.
    throw (T) thrown;
  }
}
