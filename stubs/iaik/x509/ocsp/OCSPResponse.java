// Stand-in for IAIK-JCE (iaik.x509.ocsp.OCSPResponse), written from how this library calls it.
package iaik.x509.ocsp;

/** An OCSP response, checked by Bouncy Castle and kept as its DER encoding. */
public class OCSPResponse {

  private final byte[] encoded;
  private final org.bouncycastle.asn1.ocsp.OCSPResponse response;

  public OCSPResponse(byte[] encoded) {
    this.response = org.bouncycastle.asn1.ocsp.OCSPResponse.getInstance(encoded);
    this.encoded = encoded.clone();
  }

  /** The basic response that the responseBytes carry. */
  public BasicOCSPResponse getResponse() {
    return new BasicOCSPResponse(response.getResponseBytes().getResponse().getOctets());
  }

  public byte[] getEncoded() {
    return encoded.clone();
  }
}
