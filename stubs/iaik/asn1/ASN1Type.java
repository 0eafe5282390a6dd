// Stand-in for IAIK-JCE (iaik.asn1.ASN1Type), written from how this library calls it.
package iaik.asn1;

/** A type that converts to and from its ASN.1 form. */
public interface ASN1Type {

  ASN1Object toASN1Object();

  void decode(ASN1Object obj);
}
