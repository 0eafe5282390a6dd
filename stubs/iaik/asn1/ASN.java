// Stand-in for IAIK-JCE (iaik.asn1.ASN), written from how this library calls it.
package iaik.asn1;

import java.util.Arrays;
import java.util.Collection;

/** An ASN.1 type, known by its tag. */
public class ASN {

  private final int tag;

  ASN(int tag) {
    this.tag = tag;
  }

  public int getTag() {
    return tag;
  }

  public static ASN1Object createSequenceOf(ASN1Type[] values) {
    return createSequenceOf(Arrays.asList(values));
  }

  /** A SEQUENCE of each value's toASN1Object(), in order. */
  public static ASN1Object createSequenceOf(Collection<? extends ASN1Type> values) {
    SEQUENCE sequence = new SEQUENCE();
    for (ASN1Type value : values) {
      sequence.addComponent(value.toASN1Object());
    }
    return sequence;
  }
}
