// Stand-in for IAIK-JCE (iaik.x509.ocsp.BasicOCSPResponse), written from how this library calls
// it.
package iaik.x509.ocsp;

import iaik.asn1.ASN1Object;
import iaik.asn1.DerCoder;

import java.text.ParseException;
import java.util.Date;

/** A basic OCSP response, checked by Bouncy Castle and kept as its DER encoding. */
public class BasicOCSPResponse {

  private byte[] encoded;
  private org.bouncycastle.asn1.ocsp.BasicOCSPResponse response;

  public BasicOCSPResponse() {
  }

  public BasicOCSPResponse(byte[] encoded) {
    parse(encoded.clone());
  }

  public void decode(ASN1Object response) {
    parse(DerCoder.encode(response));
  }

  private void parse(byte[] der) {
    this.response = org.bouncycastle.asn1.ocsp.BasicOCSPResponse.getInstance(der);
    this.encoded = der;
  }

  public ASN1Object toASN1Object() {
    return DerCoder.decode(encoded);
  }

  public byte[] getEncoded() {
    return encoded.clone();
  }

  public ResponderID getResponderID() {
    // ResponseData ::= SEQUENCE { version [0] OPTIONAL, responderID ResponderID, ... }
    ASN1Object tbs = toASN1Object().getComponentAt(0);
    ASN1Object first = tbs.getComponentAt(0);
    boolean hasVersion = first.getAsnType().getTag() == 0;
    return new ResponderID(hasVersion ? tbs.getComponentAt(1) : first);
  }

  public Date getProducedAt() {
    try {
      return response.getTbsResponseData().getProducedAt().getDate();
    } catch (ParseException e) {
      throw new IllegalStateException(e.getMessage());
    }
  }
}
