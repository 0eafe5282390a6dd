// Stand-in for IAIK-JCE (iaik.asn1.SET), written from how this library calls it.
package iaik.asn1;

/** A SET; only DerCoder makes one, when it decodes. */
public class SET extends ASN1Object {

  /**
   * Package-private in this stub, whereas IAIK's SET has public constructors.
   */
  SET() {
    super(17);
  }
}
