// Stand-in for IAIK-JCE (iaik.asn1.GeneralizedTime), written from how this library calls it.
package iaik.asn1;

/** A GeneralizedTime, kept as its time string (such as 20260801120000Z). */
public class GeneralizedTime extends ASN1Object {

  private final String time;

  public GeneralizedTime(String time) {
    super(24);
    this.time = time;
  }

  @Override
  public String toString() {
    return time;
  }
}
