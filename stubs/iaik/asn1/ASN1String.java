// Stand-in for IAIK-JCE (iaik.asn1.ASN1String), written from how this library calls it.
package iaik.asn1;

public abstract class ASN1String extends ASN1Object {

  private final String value;

  ASN1String(int tag, String value) {
    super(tag);
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
