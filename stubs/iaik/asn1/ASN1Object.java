// Stand-in for IAIK-JCE (iaik.asn1.ASN1Object), written from how this library calls it.
package iaik.asn1;

import java.util.ArrayList;
import java.util.List;

/** An ASN.1 value. Constructed values (SEQUENCE, SET, CON_SPEC) hold their components. */
public abstract class ASN1Object {

  final List<ASN1Object> components = new ArrayList<ASN1Object>();
  private final ASN asnType;

  ASN1Object(int tag) {
    this.asnType = new ASN(tag);
  }

  /** The type; its tag is the universal tag number, or the context tag number of a CON_SPEC. */
  public ASN getAsnType() {
    return asnType;
  }

  public int countComponents() {
    return components.size();
  }

  public ASN1Object getComponentAt(int index) {
    return components.get(index);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + components;
  }
}
