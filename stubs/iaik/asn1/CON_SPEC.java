// Stand-in for IAIK-JCE (iaik.asn1.CON_SPEC), written from how this library calls it.
package iaik.asn1;

/** An explicit context-specific tag: component 0 is the tagged value. */
public class CON_SPEC extends ASN1Object {

  public CON_SPEC(int tag, ASN1Object value) {
    super(tag);
    components.add(value);
  }
}
