/*
 * Converts a complete-revocation-refs attribute between ASN.1 and Java objects. Encoding reads
 * parallel lists of CRL and OCSP-response collections, one pair per entry, and writes a SEQUENCE
 * of entries, each holding an optional [0] list of CrlReference and an optional [1] list of
 * OcspReference. Decoding fills a separate pair of lists, crlRefs and ocspRefs, that the two
 * getters return. toASN1Object needs the lists given to a constructor, since decode does not set
 * them.
 */
package a.a.a;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CON_SPEC;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.x509.X509CRL;
import iaik.x509.ocsp.BasicOCSPResponse;
import iaik.x509.ocsp.OCSPResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Class CompleteRevocationRefs.
 */
public class CompleteRevocationRefs implements ASN1Type {

  /**
   * The object id for this attribute.
   */
  public final static ObjectID CompleteRevocationRefsID = new ObjectID("1.2.840.113549.1.9.16.2.22");

  /**
   * crls and ocspResponses are parallel: index i of each holds the CRLs and OCSP responses of
   * entry i.
   */
  private List<Collection<X509CRL>> crls;
  private  List<Collection<OCSPResponse>> ocspResponses;

  /**
   * Set only by decode: one collection per entry, at the same index in both lists.
   */
  private  List<Collection<CrlReference>> crlRefs;
  private  List<Collection<OcspReference>> ocspRefs;

  /**
   * Create an empty instance of this class. Call the decode
   * method if you really want to do something with this instance.
   *
   * @see #decode
   */
  public CompleteRevocationRefs() {
  }

  /**
   * create an CompleteRevocationRefs instance from the given ASN1Object.
   *
   * @param object the ASN1Object from which we build this object.
   */
  public CompleteRevocationRefs(ASN1Object object) {
    decode(object);
  }

  /**
   * Both Vectors become a single entry. Their elements are not checked here, so a wrong element
   * type only fails later, in toASN1Object.
   */
  public CompleteRevocationRefs(Vector crls, Vector ocspResponses) {
    this.crls = new ArrayList<Collection<X509CRL>>();
    this.ocspResponses = new ArrayList<Collection<OCSPResponse>>();
    this.crls.add(crls);
    this.ocspResponses.add(ocspResponses);
  }

  public CompleteRevocationRefs(List<Collection<X509CRL>> crls, List<Collection<OCSPResponse>> ocspResponses) {
    this.crls = crls;
    this.ocspResponses = ocspResponses;
  }

  /**
   * This method creates this object from the given ASN1Object.
   *
   * @param object The ASN1Object from which we extract the references
  */
  public void decode(ASN1Object object) {
    List<CrlReference> entryCrlRefs;
    List<OcspReference> entryOcspRefs;
    ASN1Object comp;
    CON_SPEC conSpec;

    // Fresh lists, so decoding again replaces earlier references instead of appending to them.
    crlRefs = new ArrayList<Collection<CrlReference>>();
    this.ocspRefs = new ArrayList<Collection<OcspReference>>();

    SEQUENCE seq = (SEQUENCE) object;
    for (int i=0; i < seq.countComponents(); i++) {

      entryCrlRefs = new ArrayList<CrlReference>();
      entryOcspRefs = new ArrayList<OcspReference>();

      SEQUENCE revRefs = (SEQUENCE) seq.getComponentAt(i);

      // j is the position inside the entry. If [0] is absent, the [1] check looks at index 0
      // instead of index 1.
      int j = 0;
      int count = revRefs.countComponents();

      // Component is null if there are no further components
      comp = (j < count) ?  revRefs.getComponentAt(j) : null;
      if ((comp instanceof CON_SPEC) &&
          (((CON_SPEC) comp).getAsnType().getTag() == 0)) {

        conSpec = (CON_SPEC) comp;
        // Unwraps CON_SPEC, then the CRLListID SEQUENCE, down to the inner SEQUENCE OF
        // CrlValidatedID.
        SEQUENCE crlValidatedIds = (SEQUENCE) ((SEQUENCE) conSpec.getComponentAt(0)).getComponentAt(0);

        for (int k=0; k < crlValidatedIds.countComponents(); k++) {
          entryCrlRefs.add(new CrlReference(crlValidatedIds.getComponentAt(k)));
        }
        j++;
      }
      // Component is null if there are no further components
      comp = (j < count) ?  revRefs.getComponentAt(j) : null;

      if ((comp instanceof CON_SPEC) &&
          (((CON_SPEC) comp).getAsnType().getTag() == 1)) {

        conSpec = (CON_SPEC) comp;
        SEQUENCE ocspResponsesIds = (SEQUENCE) ((SEQUENCE) conSpec.getComponentAt(0)).getComponentAt(0);

        for (int k=0; k < ocspResponsesIds.countComponents(); k++) {
          entryOcspRefs.add(new OcspReference(ocspResponsesIds.getComponentAt(k)));
        }
      }
      // Both lists get an entry even when it is empty, so indices stay aligned with the encoded
      // entries.
      crlRefs.add(entryCrlRefs);
      this.ocspRefs.add(entryOcspRefs);
    }
  }

  /**
   * Returns this object as ASN1Object.
   *
   * @return ASN1Object This object as an ASN1Object.
  */
  public ASN1Object toASN1Object() {
    try {
      SEQUENCE newObject = new SEQUENCE();

      Iterator<Collection<X509CRL>> crlsIterator = crls.iterator();
      Iterator<Collection<OCSPResponse>> ocspResponsesIterator =  ocspResponses.iterator();

      // Stops at the shorter list. For example, 3 CRL collections and 2 OCSP collections give 2
      // entries.
      while (crlsIterator.hasNext() && ocspResponsesIterator.hasNext()) {
        Collection<X509CRL> entryCrls = crlsIterator.next();
        Collection<OCSPResponse> entryOcspResponses = ocspResponsesIterator.next();

        SEQUENCE entry = new SEQUENCE();

        // A null collection, or one that yields no references, omits the tagged field. An entry
        // can therefore encode as an empty SEQUENCE.
        if (entryCrls != null) {
          SEQUENCE  crlValidatedIds = new SEQUENCE();
          SEQUENCE  crlListId = new SEQUENCE();

          for (X509CRL crl : entryCrls) {
            crlValidatedIds.addComponent(new CrlReference(crl).toASN1Object());
          }
          if (crlValidatedIds.countComponents() > 0) {
            crlListId.addComponent(crlValidatedIds);
            entry.addComponent(new CON_SPEC(0, crlListId));
          }
        }

        if (entryOcspResponses != null) {
          SEQUENCE  ocspResponsesIds = new SEQUENCE();
          SEQUENCE  ocspListId = new SEQUENCE();

          // Elements are read as Object, so BasicOCSPResponse items passed in a raw Vector are
          // accepted. Any other type fails the cast.
          for (Object response : entryOcspResponses) {
            if (response instanceof OCSPResponse) {
              ocspResponsesIds.addComponent(new OcspReference((OCSPResponse) response).toASN1Object());
            } else {
              ocspResponsesIds.addComponent(new OcspReference((BasicOCSPResponse) response).toASN1Object());
            }
          }

          if (ocspResponsesIds.countComponents() > 0) {
            ocspListId.addComponent(ocspResponsesIds);
            entry.addComponent(new CON_SPEC(1, ocspListId));
          }
        }
        newObject.addComponent(entry);
      }

      return newObject;
    } catch (Exception ex) {
      // Every failure, including a null list or a bad cast, surfaces as CodingException carrying
      // only the message.
      throw new CodingException(ex.getMessage());
    }
  }

  public List<Collection<CrlReference>> getCRLRefs() {
    return crlRefs;
  }

  public List<Collection<OcspReference>> getOCSPRefs() {
    return ocspRefs;
  }

}
