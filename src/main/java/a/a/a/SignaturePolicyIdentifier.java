package a.a.a;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1String;
import iaik.asn1.ASN1Type;
import iaik.asn1.CodingException;
import iaik.asn1.IA5String;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.AlgorithmID;

import java.io.IOException;
import java.util.ArrayList;

/**
 * SignaturePolicyIdentifier.
 * <pre>
 * SignaturePolicyIdentifier ::= SignaturePolicyId
 *
 * SignaturePolicyId ::= SEQUENCE {
 * 		sigPolicyId			SigPolicyId,
 * 		sigPolicyHash		SigPolicyHash,
 * 		sigPolicyQualifiers	SEQUENCE SIZE (1..MAX) OF SigPolicyQualifierInfo	OPTIONAL}
 *
 * SigPolicyId ::= OBJECT IDENTIFIER
 *
 * SigPolicyHash ::= SEQUENCE {
 * 		hashAlgorithm		AlgorithmIdentifier,
 * 		hashValue			OCTET STRING	}
 * </pre>
 *
 *
 */
public class SignaturePolicyIdentifier  implements ASN1Type {

  /** 1.2.840.113549.1.9.16.2.15 */
  public static ObjectID objectID = new ObjectID("1.2.840.113549.1.9.16.2.15", "sigPolicyId");

  /** Signature policy id ObjectID, can't be null. */
  private ObjectID policyId;

  /** Hash algorithm of hashed value. */
  private AlgorithmID hashAlgorithm;

  /** Hash value of the signature policy. */
  private OCTET_STRING hashValue;

  /** SigPolicyQualifiers sequence. */
  private SEQUENCE qualifiers;

  /**
   * Empty SignaturePolicyIdentifier.
   */
  public SignaturePolicyIdentifier() {

  }

  /**
   * Constructor.
   *
   * @param policyId ObjectID, can't be null.
   * @param hashAlgorithm hash algorithm.
   * @param hashValue hash value.
   */
  public SignaturePolicyIdentifier(ObjectID policyId, AlgorithmID hashAlgorithm, OCTET_STRING hashValue) {
    this.policyId = policyId;
    this.hashAlgorithm = hashAlgorithm;
    this.hashValue = hashValue;
  }

  /**
   * From raw ASN1Object.
   *
   * @param obj raw ASN1 object.
   */
  public SignaturePolicyIdentifier(ASN1Object obj) {
    decode(obj);
  }


  /**
   * Set up the SignaturePolicyIdentifier Qualifiers with user notice explicit texts.
   *
   * @param spUserNoticeExplicitText ASN1String array of Qualifiers
   */
  public void setSigPolicyQualifiers(ASN1String[] spUserNoticeExplicitText) {
    // Qualifiers accumulate: repeated calls, from either overload, append to the same sequence
    // rather than replacing it.
    if (this.qualifiers == null) {
      this.qualifiers = new SEQUENCE();
    }
    for (int i = 0; i < spUserNoticeExplicitText.length; i++) {
      // Each text is encoded at once, so an unsupported string type throws
      // IllegalArgumentException partway, keeping earlier elements already added.
      qualifiers.addComponent(new SigPolicyQualifierInfo(spUserNoticeExplicitText[i]).toASN1Object());
    }
  }

  /**
   * Set up the SignaturePolicyIdentifier Qualifier with an IA5String for SPURI.
   *
   * @param sigQualifiers IA5String array of Qualifiers
   */
  public void setSigPolicyQualifiers(IA5String[] sigQualifiers) {
    if (this.qualifiers == null) {
      this.qualifiers = new SEQUENCE();
    }
    for (int i = 0; i < sigQualifiers.length; i++) {
      // The deprecated constructor is used with the uri id; a null element would only fail on
      // encoding.
      qualifiers.addComponent(new SigPolicyQualifierInfo(SigPolicyQualifierInfo.uri, sigQualifiers[i]).toASN1Object());
    }
  }

  /**
   * Get the sequence of qualifiers.
   *
   * @return SigPolicyQualifiers.
   */
  public SEQUENCE getSigPolicyQualifiers() {
    return this.qualifiers;
  }

  /**
   * Get the value of the hash.
   *
   * @return the value of the hash
   */
  public byte[] getHashValue() {
    // Fails with NullPointerException when no hash was set, as after the empty constructor.
    try {
      return this.hashValue.getWholeValue();
    } catch (IOException e) {
      throw new CodingException(e.getMessage());
    }
  }

  /**
   * Get the Hash Algorithm.
   * @return Hash algorithm
   */
  public AlgorithmID getHashAlgorithm() {
    return this.hashAlgorithm;
  }

  /**
   * Get sigPolicyID.
   * @return ObjectID of signature policy file
   */
  public ObjectID getSigPolicyID() {
    return this.policyId;
  }


  /**
   * Method for getting SPUri from SignaturePolicyIdentifier.
   *
   * @return Array of SPUri where SignaturePolicy file can be found.
   */
  public ArrayList<IA5String> getSigQualifiers() {
    // Every qualifier is decoded again per call; user notice entries yield a null spUri and are
    // skipped, so the list holds only URIs and is empty when no qualifiers exist.
    SEQUENCE sigQualifiers = this.getSigPolicyQualifiers();
    ArrayList<IA5String> result = new ArrayList<IA5String>();

    if (sigQualifiers != null) {
      for (int i = 0; i < sigQualifiers.countComponents(); i++) {
        ASN1Object sigQualifier = sigQualifiers.getComponentAt(i);
        SigPolicyQualifierInfo sigPolicyQualifierInfo = new SigPolicyQualifierInfo(sigQualifier);
        if (sigPolicyQualifierInfo.getSPuri() != null) {
          result.add(sigPolicyQualifierInfo.getSPuri());
        }
      }
    }
    return result;
  }

  /**
   * toASN1Object.
   *
   * @return this object as ASN1Object
   */
  @Override
  public ASN1Object toASN1Object() {
    SEQUENCE s = new SEQUENCE();
    s.addComponent(this.policyId);
    SEQUENCE sigPolicyHash = new SEQUENCE();
    sigPolicyHash.addComponent(this.hashAlgorithm.toASN1Object());
    sigPolicyHash.addComponent(this.hashValue);
    s.addComponent(sigPolicyHash);
    // The qualifiers field is OPTIONAL and omitted when null; a sequence created by a setter with
    // an empty array would be written empty, against SIZE (1..MAX).
    if (this.qualifiers != null) {
      s.addComponent(this.qualifiers);
    }
    return s;
  }

  /**
   * Decode ASN1Object to construct an SignaturePolicyIdentifier object.
   *
   * @param obj raw ASN1Object
   */
  @Override
  public void decode(ASN1Object obj) {
    SEQUENCE s = (SEQUENCE) obj;
    // Components beyond the third are ignored; the hash pair is read by position with no type
    // check beyond the casts.
    int maxComponentIndex = s.countComponents();
    this.policyId = (ObjectID) s.getComponentAt(0);
    SEQUENCE sigPolicyHash = (SEQUENCE) s.getComponentAt(1);
    this.hashAlgorithm = new AlgorithmID(sigPolicyHash.getComponentAt(0));
    this.hashValue = (OCTET_STRING) sigPolicyHash.getComponentAt(1);

    if (maxComponentIndex > 2) {
      // The qualifiers stay in raw form and are only decoded on demand by getSigQualifiers.
      this.qualifiers = (SEQUENCE) s.getComponentAt(2);
    }

  }

  @Override
  public String toString() {

    StringBuffer sb = new StringBuffer();
    sb.append("\nsigPolicyId: " + this.policyId);
    sb.append("\nhashAlgorithm: " + this.hashAlgorithm);
    sb.append("\nhashValue: " + this.hashValue.toString(true));

    if (this.qualifiers != null) {
      for (int i = 0; i < this.qualifiers.countComponents(); i++) {
        // No newline is added between qualifiers, so entries run together with the preceding line.
        sb.append("sigPolicyQulifier " + i + ": " + this.qualifiers.getComponentAt(i).toString());
      }
    }
    return sb.toString();
  }

}
