// Stand-in for IAIK-JCE (iaik.asn1.VisibleString), written from how this library calls it.
package iaik.asn1;

public class VisibleString extends ASN1String {

  public VisibleString(String value) {
    super(26, value);
  }
}
