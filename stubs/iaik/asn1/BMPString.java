// Stand-in for IAIK-JCE (iaik.asn1.BMPString), written from how this library calls it.
package iaik.asn1;

public class BMPString extends ASN1String {

  public BMPString(String value) {
    super(30, value);
  }
}
