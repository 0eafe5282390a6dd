/*
 * Models revocation data as two lists, CRLs and basic OCSP responses, and maps them to and from a
 * SEQUENCE of context-tagged fields. toASN1Object writes a [0] field for the CRLs and a [1] field
 * for the OCSP responses, and only when the matching list has entries. decode rebuilds both lists
 * from such a SEQUENCE, reading the tagged fields in order. The getters return the live vectors
 * held by the instance.
 */
package a.a.a;

import iaik.asn1.ASN;
import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CON_SPEC;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.x509.X509CRL;
import iaik.x509.ocsp.BasicOCSPResponse;

import java.security.cert.CRLException;
import java.util.Vector;

/**
 * Revocation values class.
 * <pre>
 *   RevocationValues ::= SEQUENCE {
 *		  crlVals [0] SEQUENCE OF CertificateList OPTIONAL,
 *		  ocspVals [1] SEQUENCE OF BasicOCSPResponse OPTIONAL,
 *		  otherRevVals [2] OtherRevVals OPTIONAL
 *		}
 * </pre>
 *
 */
public class  RevocationValues implements ASN1Type {

  /**
   * Attribute identifier that goes with this value; encoding and decoding here do not use it.
   */
  public static final ObjectID objectID = new ObjectID("1.2.840.113549.1.9.16.2.24", "id-aa-ets-revocationValues");

  private Vector<X509CRL> crls = new Vector<X509CRL>();
  private Vector<BasicOCSPResponse> ocsps = new Vector<BasicOCSPResponse>();

  public RevocationValues() { }

  /**
   * Keeps the given vectors themselves rather than copies, so later changes by the caller show up
   * in encoding; toASN1Object treats a null list like an empty one.
   */
  public RevocationValues(Vector<X509CRL> crls, Vector<BasicOCSPResponse> ocsps) {
    this.crls = crls;
    this.ocsps = ocsps;
  }

  public Vector<X509CRL> getCRLs() {
    return this.crls;
  }

  public Vector<BasicOCSPResponse> getOCSPs() {
    return this.ocsps;
  }

  public ASN1Object toASN1Object() {
    try {
      SEQUENCE obj = new SEQUENCE();

      // A null or empty list leaves out the [0] field, so with both lists empty the result is an
      // empty SEQUENCE.
      if (crls != null && crls.size() > 0) {
        ASN1Object crlsSeq = ASN.createSequenceOf(crls);
        obj.addComponent(new CON_SPEC(0, crlsSeq));
      }

      if (ocsps != null && ocsps.size() > 0) {
        ASN1Type[] ocspResponses = new ASN1Type[ocsps.size()];
        int i = 0;
        for (BasicOCSPResponse ocsp : ocsps) {
          // Each response is wrapped so the array holds ASN1Type items that pass encoding through
          // to the response.
          ocspResponses[i++] = new OCSPResponseWrapper(ocsp);
        }
        ASN1Object ocspsSeq = ASN.createSequenceOf(ocspResponses);
        obj.addComponent(new CON_SPEC(1, ocspsSeq));
      }

      return obj;

    } catch (Exception e) {
      // Any failure surfaces as CodingException carrying only the cause's message.
      throw new CodingException("Error coding RevocationValues: " + e.getMessage());
    }
  }


  @Override
  public void decode(ASN1Object obj) {
    // Fresh vectors replace any earlier contents, so decoding into an existing instance does not
    // append to it.
    this.crls = new Vector<X509CRL>();
    this.ocsps = new Vector<BasicOCSPResponse>();

    try {
      SEQUENCE seq = (SEQUENCE) obj;
      int componentIndex = 0;
      int maxComponentIndex = seq.countComponents();

      // Fields are checked in order: [0] is consumed only when it comes first. When the first
      // field is [1], the index stays at 0 so the next block reads it; for example, a sequence
      // holding only [1] yields an empty CRL list and a filled OCSP list.
      if (componentIndex < maxComponentIndex && seq.getComponentAt(componentIndex) instanceof CON_SPEC) {
        CON_SPEC tagged = (CON_SPEC) seq.getComponentAt(componentIndex);

        if (tagged.getAsnType().getTag() == 0) {

          SEQUENCE tSeq = (SEQUENCE) tagged.getComponentAt(0);

          for (int i = 0; i < tSeq.countComponents(); i++) {
            ASN1Object rawCRL = tSeq.getComponentAt(i);
            X509CRL x509CRL = new X509CRL(rawCRL);
            crls.add(x509CRL);
          }

          componentIndex++;
        }
      }

      if (componentIndex < maxComponentIndex && seq.getComponentAt(componentIndex) instanceof CON_SPEC) {
        CON_SPEC tagged = (CON_SPEC) seq.getComponentAt(componentIndex);

        // A component with any other tag is left unread, and no error is raised.
        if (tagged.getAsnType().getTag() == 1) {

          SEQUENCE tSeq = (SEQUENCE) tagged.getComponentAt(0);

          for (int i = 0; i < tSeq.countComponents(); i++) {
            ASN1Object rawOCSP = tSeq.getComponentAt(i);
            BasicOCSPResponse resp = new BasicOCSPResponse();
            resp.decode(rawOCSP);
            ocsps.add(resp);
          }

          componentIndex++;
        }
      }
    } catch (CRLException e) {
      throw new CodingException("Błąd dekodowania obiektu RevocationValues " + e.getMessage());
    }
  }

  static class OCSPResponseWrapper implements ASN1Type {

    BasicOCSPResponse response = null;

    public OCSPResponseWrapper(BasicOCSPResponse response) {
      this.response = response;
    }

    @Override
    public ASN1Object toASN1Object() {
      return response.toASN1Object();
    }

    @Override
    public void decode(ASN1Object obj) {
      response.decode(obj);
    }
  }
}
