// Stand-in for IAIK-JCE (iaik.asn1.CodingException), written from how this library calls it.
package iaik.asn1;

/** An ASN.1 value that cannot be encoded or decoded. Unchecked, as the library throws it freely. */
public class CodingException extends RuntimeException {

  /**
   * This stub makes it unchecked; in IAIK-JCE CodingException is a checked exception.
   */
  public CodingException(String message) {
    super(message);
  }
}
