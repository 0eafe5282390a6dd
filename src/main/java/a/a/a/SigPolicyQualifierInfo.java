package a.a.a;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1String;
import iaik.asn1.ASN1Type;
import iaik.asn1.BMPString;
import iaik.asn1.CodingException;
import iaik.asn1.IA5String;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.asn1.UTF8String;
import iaik.asn1.VisibleString;

/**
 * SigPolicyQualifierInfo.
 * <pre>
 * ASN:
 * SigPolicyQualifierInfo ::= SEQUENCE {
 * 		sigPolicyQualifierId  SigPolicyQualifierId,
 * 		sigQualifier          ANY DEFINED BY sigPolicyQualifierId }
 *
 * SigPolicyQualifierId	::= OBJECT IDENTIFIER
 *
 * Qualifier ::= CHOICE {
 * 		spUri		IA5String,
 * 		spUserNotice	SPUserNotice
 * 		}
 *
 * SPUserNotice	::= SEQUENCE {
 * 		explicitText	DisplayText OPTIONAL}
 *
 * DisplayText 	::= CHOICE {
 * 		visibleString	VisibleString	(SIZE (1..200)),
 * 		bmpString		BMPString	(SIZE (1..200)),
 * 		utf8String		UTF8String	(SIZE (1..200))
 * 		}
 * </pre>
 *
 *
 *
 */
public class SigPolicyQualifierInfo implements ASN1Type {

  /** ObjectID sigPolicyQualifierId 1.2.840.113549.1.9.16.5.1 */
  public static final ObjectID uri = new ObjectID("1.2.840.113549.1.9.16.5.1", "uri");

  /** ObjectID sigPolicyQualifierId 1.2.840.113549.1.9.16.5.2 */
  public static final ObjectID unotice = new ObjectID("1.2.840.113549.1.9.16.5.2", "unotice");

  /** The sigPolicyQualifierId. */
  private ObjectID qualifierId;

  /** URL of the document. */
  private IA5String spUri;

  /** User notice explicit text */
  private ASN1String userNoticeExplicitText;

  /** Empty constructor. */
  public SigPolicyQualifierInfo() {
  }

  /**
   * Constructor.
   *
   * @param qualifierId URL OID to be set, can be <code>null</code>.
   * @param  spUri URL of the document, optinal.
   */
  @Deprecated
  public SigPolicyQualifierInfo(ObjectID qualifierId, IA5String spUri) {
    this.qualifierId = qualifierId;
    this.spUri = spUri;
  }

  /**
   * Create a SigPolicyQualifierInfo with an URI to a document.
   *
   * @param spUri URL of the document.
   */
  public SigPolicyQualifierInfo(IA5String spUri) {
    this.qualifierId = uri;
    this.spUri = spUri;
  }

  /**
   * Create SigPolicyQualifierInfo with userNotice explicit text.
   *
   * @param spUserNoticeExplicitText a VisibleString or BMPString or  UTF8String
   */
  public SigPolicyQualifierInfo(ASN1String spUserNoticeExplicitText) {
    // DisplayText allows only these three string types; other ASN1String kinds such as IA5String
    // are rejected here.
    if (!(spUserNoticeExplicitText instanceof VisibleString) && !(spUserNoticeExplicitText instanceof BMPString) && !(spUserNoticeExplicitText  instanceof UTF8String)) {
      throw new IllegalArgumentException("spUserNoticeExplicitText must be VisibleString or BMPString or UTF8String");
    }
    this.qualifierId = unotice;
    this.userNoticeExplicitText = spUserNoticeExplicitText;
  }

  /**
   * From ASN1Object.
   * @param obj raw ASN1Object.
   */
  public SigPolicyQualifierInfo(ASN1Object obj) {
    decode(obj);
  }

  /**
   * Get qualifId.
   *
   * @return qualifId.
   */
  public ObjectID getSigPolicyQualifierId() {
    return this.qualifierId;
  }

  /**
   * Get SPuri.
   *
   * @return SPuri IA5String with URL to document.
   */
  public IA5String getSPuri() {
    return this.spUri;
  }

  /**
   * Get explicit text of userNotice.
   *
   * @return explicit text of userNotice.
   */
  public ASN1String getSPUserNoticeExplicitText() {
    return this.userNoticeExplicitText;
  }

  /**
   * Set explicit text of userNotice.
   * @param userNoticeExplicitText explicit text of userNotice.
   */
  public void setSPUserNoticeExplicitText(ASN1String userNoticeExplicitText) {
    this.userNoticeExplicitText = userNoticeExplicitText;
  }

  /**
   * toASN1Object().
   *
   * @return SigPolicyQualifierInfo ASN.1 object.
   */
  @Override
  public ASN1Object toASN1Object() {
    SEQUENCE s = new SEQUENCE();
    s.addComponent(this.qualifierId);
    // The second component depends on qualifierId: uri writes the IA5String itself, unotice writes
    // SPUserNotice as a one-element SEQUENCE holding the text.
    if (this.qualifierId.equals(uri)) {
      s.addComponent(this.spUri);
    } else if (this.qualifierId.equals(unotice)) {
      SEQUENCE sequence = new SEQUENCE();
      // The text is added as is; the 1..200 size limit of DisplayText is not checked.
      sequence.addComponent(this.userNoticeExplicitText);
      s.addComponent(sequence);
    } else {
      // Any other qualifier id cannot be encoded; a null qualifierId, as left by the empty
      // constructor, fails earlier at equals with a NullPointerException.
      throw new CodingException("Niezdefiniowany sigPolicyQualifierId!");
    }

    return s;
  }

  /**
   * Decode.
   *
   * @param obj raw ASN1Object
   */
  @Override
  public void decode(ASN1Object obj) {
    SEQUENCE s = (SEQUENCE) obj;
    this.qualifierId= (ObjectID) s.getComponentAt(0);
    // For an unknown qualifier id only qualifierId is set and the rest is left untouched, without
    // an error.
    if (this.qualifierId.equals(uri)) {
      this.spUri = (IA5String) s.getComponentAt(1);
    } else if (this.qualifierId.equals(unotice)) {
      SEQUENCE sequence = (SEQUENCE) s.getComponentAt(1);
      // explicitText is OPTIONAL in the grammar, but an empty SPUserNotice is not handled here and
      // fails at getComponentAt(0).
      ASN1Object val = sequence.getComponentAt(0);

      if (val instanceof ASN1String) {
        this.userNoticeExplicitText = (ASN1String) val;
      } else {
        throw new CodingException("Not supported SigPolicyQualifierInfo structure.");
      }

    }

  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("\nsigPolicyQualifierId: " + this.qualifierId);

    // For uri a null spUri throws here; for unotice a null text prints as "null".
    if (this.qualifierId.equals(uri)) {
      sb.append("" + this.spUri.toString());
    } else if (this.qualifierId.equals(unotice)) {
      sb.append("" + this.userNoticeExplicitText);
    }
    return sb.toString();
  }
}
