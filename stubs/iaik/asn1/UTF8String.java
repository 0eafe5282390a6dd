// Stand-in for IAIK-JCE (iaik.asn1.UTF8String), written from how this library calls it.
package iaik.asn1;

public class UTF8String extends ASN1String {

  public UTF8String(String value) {
    super(12, value);
  }
}
