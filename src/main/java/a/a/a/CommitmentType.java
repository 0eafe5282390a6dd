package a.a.a;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;

/**
 * Only commitmentTypeId is kept. Qualifiers are never written, and decode skips any it finds.
 */
public class CommitmentType implements ASN1Type {

  public static ObjectID objectID = new ObjectID("1.2.840.113549.1.9.16.2.16", "commitmentType");

  /**
   * These proofOf* identifiers are values for commitmentTypeId, numbered 1 to 6 under the same
   * arc.
   */
  public static ObjectID proofOfOrigin = new ObjectID("1.2.840.113549.1.9.16.6.1", "proofOfOrigin");
  public static ObjectID proofOfReceipt = new ObjectID("1.2.840.113549.1.9.16.6.2", "proofOfReceipt");
  public static ObjectID proofOfDelivery = new ObjectID("1.2.840.113549.1.9.16.6.3", "proofOfDelivery");
  public static ObjectID proofOfSender = new ObjectID("1.2.840.113549.1.9.16.6.4", "proofOfSender");
  public static ObjectID proofOfApproval = new ObjectID("1.2.840.113549.1.9.16.6.5", "proofOfApproval");
  public static ObjectID proofOfCreation = new ObjectID("1.2.840.113549.1.9.16.6.6", "proofOfCreation");

  /*
   * commitment-type-indication ::= SEQUENCE {
   *      commitmentTypeId   CommitmentTypeIdentifier,
   *      commitmentTypeQualifier   SEQUENCE SIZE (1..MAX) OF
   *              CommitmentTypeQualifier OPTIONAL
   * }
   *
   * CommitmentTypeIdentifier  :=  OBJECT IDENTIFIER
   *
   * CommitmentTypeQualifier   :=  SEQUENCE {
   *      commitmentTypeIdentifier  OBJECT IDENTIFIER,
   *      qualifier          ANY DEFINED BY commitmentTypeIdentifier OPTIONAL
   * }
   */

  private ObjectID commitmentTypeIdentifier;

  /**
   * The identifier is stored without checks, and toASN1Object writes it as given.
   */
  public CommitmentType(ObjectID commitmentTypeIdentifier) {
    this.commitmentTypeIdentifier = commitmentTypeIdentifier;
  }

  /**
   * Create a CommitmentType from the passed ASN1Object.
   *
   * @param asn1 the ASN1Object representing the commitment type structure.
   */
  public CommitmentType(ASN1Object asn1) {
    decode(asn1);
  }

  public ObjectID getCommitmentTypeIdentifier() {
    return commitmentTypeIdentifier;
  }

  /**
   * Builds an ASN1Object out of this CommitmentType.
   *
   * @return ASN1Object The ASN1Object produced from this CommitmentType.
   */
  public ASN1Object toASN1Object() {
    SEQUENCE sequence = new SEQUENCE();
    // The result always has exactly one component, so the optional qualifier list is never
    // encoded.
    sequence.addComponent(commitmentTypeIdentifier);
    return sequence;
  }

  /**
   * This method creates a CommitmentType from the given ASN1Object.
   *
   * @param asn1 The ASN1Object from which we extract a CommitmentType.
   *
   */
  public void decode(ASN1Object asn1) {
    SEQUENCE seq = (SEQUENCE) asn1;
    // Only component 0 is read. It must be an ObjectID, or a ClassCastException follows, and an
    // empty SEQUENCE fails on the index.
    commitmentTypeIdentifier = (ObjectID) seq.getComponentAt(0);
  }
}
