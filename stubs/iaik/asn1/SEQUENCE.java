// Stand-in for IAIK-JCE (iaik.asn1.SEQUENCE), written from how this library calls it.
package iaik.asn1;

public class SEQUENCE extends ASN1Object {

  public SEQUENCE() {
    super(16);
  }

  public void addComponent(ASN1Object component) {
    components.add(component);
  }
}
