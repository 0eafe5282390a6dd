package a.a.a;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CodingException;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.AlgorithmID;
import iaik.x509.X509CRL;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * The encoded form holds one hash as component 0. It is either a bare SHA-1 OCTET STRING or a
 * SEQUENCE of algorithm and hash value.
 */
public class CrlReference implements ASN1Type {

  /*
   *  CrlOcspRef ::= SEQUENCE {
   *   crlids [0] CRLListID OPTIONAL,
   *   ocspids [1] OcspListID OPTIONAL,
   *   otherRev [2] OtherRevRefs OPTIONAL
   * }
   *
   *  OtherRevRefs ::= SEQUENCE {
   *    otherRevRefType OtherRevRefType,
   *    otherRevRefs ANY DEFINED BY otherRevRefType
   * }
   *
   * OtherRevRefType ::= OBJECT IDENTIFIER
   *
   * CRLListID ::= SEQUENCE {
   *   crls SEQUENCE OF CrlValidatedID
   * }
   *
   * OcspListID ::= SEQUENCE {
   *    ocspResponses SEQUENCE OF OcspResponsesID
   * }
   *
   * CrlValidatedID ::= SEQUENCE {
   *    crlHash OtherHash,
   *    crlIdentifier CrlIdentifier OPTIONAL
   * }
   *
   * CrlIdentifier ::= SEQUENCE {
   *   crlissuer Name,
   *   crlIssuedTime UTCTime,
   *   crlNumber INTEGER OPTIONAL
   * }
   *
   * OcspResponsesID ::= SEQUENCE {
   *   ocspIdentifier OcspIdentifier,
   *   ocspRepHash OtherHash OPTIONAL
   * }
   *
   * OcspIdentifier ::= SEQUENCE {
   *   ocspResponderID ResponderID,
   *   producedAt GeneralizedTime
   * }
   *
  */

  /**
   * The (internal) ASN.1 structure representing this type.
   */
  private OCTET_STRING sha1Hash = null;
  /**
   * Each constructor sets either sha1Hash or both otherHashAlgorithm and otherHash, never both
   * forms.
   */
  private AlgorithmID otherHashAlgorithm;
  private OCTET_STRING otherHash = null;

  /**
   * This is where we comes with extra refs...
   * Not implemented yet, not needed :-)
   */

  private SEQUENCE extra;


  /**
     * Create an instance of this for cRLRefs in CrlOcspRef.
     *
     * @param asn1 the CRLReferences object.
     */
    public CrlReference(ASN1Object asn1) {
      decode(asn1);
    }

    public CrlReference(X509CRL crl) {
      MessageDigest md = AlgorithmID.sha1.getMessageDigestInstance();
      // The digest covers the whole DER encoding of the CRL and is 20 bytes long.
      this.sha1Hash = new OCTET_STRING(md.digest(crl.getEncoded()));
    }

    /**
     * The bytes are wrapped as given, and their length is not checked.
     */
    public CrlReference(byte[] sha1Hash) {
      this.sha1Hash = new OCTET_STRING(sha1Hash);
    }

    public CrlReference(AlgorithmID hashAlg, byte[] hash) {
      this.otherHashAlgorithm = hashAlg;
      this.otherHash = new OCTET_STRING(hash);
    }

    /**
     * This method creates an CRLReferences object from an ASN1Object.
     *
     * @param asn1 The ASN1Object from which we parse an CRLReferences object.
    */
    public void decode(ASN1Object asn1) {
       SEQUENCE seq = (SEQUENCE)  asn1;

       // The type of component 0 selects the hash form. If it matches neither, all hash fields
       // stay null and the getters fail on them.
       if (seq.getComponentAt(0) instanceof OCTET_STRING)  {
         sha1Hash = (OCTET_STRING) seq.getComponentAt(0);
       } else if (seq.getComponentAt(0) instanceof SEQUENCE) {
         SEQUENCE otheralg = (SEQUENCE) seq.getComponentAt(0);
         otherHashAlgorithm = new AlgorithmID(otheralg.getComponentAt(0));
         otherHash = (OCTET_STRING) otheralg.getComponentAt(1);
       }
       // extra handling TODO!
    }

    public byte[] getSha1HashValue() {
      try {
        // getWholeValue also joins constructed octet strings. Its IOException is wrapped in
        // CodingException.
        return sha1Hash.getWholeValue();
      } catch (IOException e) {
        throw new CodingException(e.getMessage());
      }
    }

    public AlgorithmID getOtherHashAlgorithm() {
      return otherHashAlgorithm;
    }

    public byte[] getOtherHashValue() {
      try {
        return otherHash.getWholeValue();
      } catch (IOException e) {
        throw new CodingException(e.getMessage());
      }
    }

    /**
     * Returns this object as ASN1Object.
     *
     * @return ASN1Object This object as an ASN1Object.
    */
    public ASN1Object toASN1Object() {
      SEQUENCE crlRef = new SEQUENCE();

      // sha1Hash takes precedence. Otherwise both other-hash fields must be set, or the encoding
      // fails on null.
      if (sha1Hash != null) {
        crlRef.addComponent(sha1Hash);
      } else {
        // add other stuff
        SEQUENCE others = new SEQUENCE();
        others.addComponent(otherHashAlgorithm.toASN1Object());
        others.addComponent(otherHash);
        crlRef.addComponent(others);
      }
      if (extra != null) {
        crlRef.addComponent(extra);
      }

      return crlRef;
    }


}
