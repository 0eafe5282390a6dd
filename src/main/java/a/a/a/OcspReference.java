package a.a.a;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CodingException;
import iaik.asn1.GeneralizedTime;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.AlgorithmID;
import iaik.x509.ocsp.BasicOCSPResponse;
import iaik.x509.ocsp.OCSPResponse;
import iaik.x509.ocsp.ResponderID;

import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class OcspReference implements ASN1Type {

  /*
   *  OcspResponsesID ::= SEQUENCE {
   *   ocspIdentifier OcspIdentifier,
   *   ocspRepHash  	OtherHash OPTIONAL
   * }
   *
   * OcspIdentifier ::= SEQUENCE {
   *   ocspResponderID ResponderID,
   *   producedAt GeneralizedTime
   * }
   */

  private SEQUENCE responderInfo; // OcspIdentifier
  private OCTET_STRING sha1Hash = null;

  /**
   * With the added "Z", this pattern gives a 15-character GeneralizedTime in whole seconds, with
   * no fraction.
   */
  public final static String DEFAULT_PATTERN = "yyyyMMddHHmmss";

  /**
     * Create an instance of this for ocspReference in ocspReferences.
     *
     * @param asn1 the OcspReference object.
     */
    public OcspReference(ASN1Object asn1) {
      decode(asn1);
    }

    public OcspReference(OCSPResponse ocspResponse) {
      // The basic response is unwrapped from the envelope, but the hash below covers the whole
      // OCSPResponse encoding. The same response therefore hashes differently than through the
      // BasicOCSPResponse constructor.
      BasicOCSPResponse response = new BasicOCSPResponse(ocspResponse.getResponse().getEncoded());

      responderInfo = new SEQUENCE();
      // Responder ID goes first and producedAt second, which is the order getResponderID and
      // getProducedAt index.
      responderInfo.addComponent(response.getResponderID().toASN1Object());
      responderInfo.addComponent(toGeneralizedTime(response.getProducedAt()));
      // responderInfo is ready
      MessageDigest md = AlgorithmID.sha1.getMessageDigestInstance();
      this.sha1Hash = new OCTET_STRING(md.digest(ocspResponse.getEncoded()));
    }

    public OcspReference(BasicOCSPResponse response) {
      responderInfo = new SEQUENCE();
      responderInfo.addComponent(response.getResponderID().toASN1Object());
      responderInfo.addComponent(toGeneralizedTime(response.getProducedAt()));
      // responderInfo is ready
      MessageDigest md = AlgorithmID.sha1.getMessageDigestInstance();
      this.sha1Hash = new OCTET_STRING(md.digest(response.getEncoded()));
    }


    /**
     * This method creates an Ocsp OcspReference object from an ASN1Object.
     *
     * @param asn1 The ASN1Object from which we parse an OcspReference object.
    */
    public void decode(ASN1Object asn1) {
      SEQUENCE seq = (SEQUENCE) asn1;
      int count = seq.countComponents();

      // Component 0 is the OcspIdentifier. The hash at index 1 is optional, and sha1Hash stays
      // null without it.
      responderInfo = (SEQUENCE) seq.getComponentAt(0);

      if (count > 1) {
        sha1Hash = (OCTET_STRING) seq.getComponentAt(1);
      }
    }

    /**
     * Returns this object as ASN1Object.
     *
     * @return ASN1Object This object as an ASN1Object.
    */
    public ASN1Object toASN1Object() {
      SEQUENCE ocspRef = new SEQUENCE();
      ocspRef.addComponent(responderInfo);
      // The hash is written only when present, mirroring decode.
      if (sha1Hash != null) {
        ocspRef.addComponent(sha1Hash);
      }
      return ocspRef;
    }

    public byte[] getSha1HashValue() {
      try {
        // Returns null when the optional hash is absent.
        if (sha1Hash == null) return null;
        return sha1Hash.getWholeValue();
      } catch (IOException e) {
        throw new CodingException(e.getMessage());
      }
    }

    public ResponderID getResponderID() {
      return new ResponderID(responderInfo.getComponentAt(0));
    }

    public GeneralizedTime getProducedAt() {
      // The cast fails if component 1 is not a GeneralizedTime.
      return (GeneralizedTime) responderInfo.getComponentAt(1);
    }
    private GeneralizedTime toGeneralizedTime(Date date) {
      SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_PATTERN);
      // UTC is forced so the appended "Z" holds whatever the default time zone is. A formatter is
      // created per call because SimpleDateFormat is not thread-safe.
      sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
      String formattedDate = sdf.format(date) + "Z";
      return new GeneralizedTime(formattedDate);
    }

}
