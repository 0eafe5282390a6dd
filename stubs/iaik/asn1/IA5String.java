// Stand-in for IAIK-JCE (iaik.asn1.IA5String), written from how this library calls it.
package iaik.asn1;

public class IA5String extends ASN1String {

  public IA5String(String value) {
    super(22, value);
  }
}
