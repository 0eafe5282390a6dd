// Stand-in for IAIK-JCE (iaik.asn1.structures.AlgorithmID), written from how this library calls it.
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * AlgorithmIdentifier ::= SEQUENCE { algorithm OBJECT IDENTIFIER, parameters ANY OPTIONAL }
 */
public class AlgorithmID {

  /** SHA-1, with its parameters absent. */
  public static final AlgorithmID sha1 = new AlgorithmID(new ObjectID("1.3.14.3.2.26", "SHA-1"));

  private final ASN1Object algorithmIdentifier;

  public AlgorithmID(ASN1Object algorithmIdentifier) {
    this.algorithmIdentifier = algorithmIdentifier;
  }

  private AlgorithmID(ObjectID algorithm) {
    SEQUENCE sequence = new SEQUENCE();
    sequence.addComponent(algorithm);
    this.algorithmIdentifier = sequence;
  }

  public ASN1Object toASN1Object() {
    return algorithmIdentifier;
  }

  public MessageDigest getMessageDigestInstance() {
    try {
      return MessageDigest.getInstance(toString());
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalArgumentException(e.getMessage());
    }
  }

  /** The algorithm's name where it has one, else its dotted id; MessageDigest takes either. */
  @Override
  public String toString() {
    return algorithmIdentifier.getComponentAt(0).toString();
  }
}
