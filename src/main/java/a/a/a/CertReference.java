package a.a.a;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CodingException;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.AlgorithmID;
import iaik.x509.X509Certificate;
import iaik.x509.attr.IssuerSerial;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Class CertReference.
 * <pre>
 * CertReference ::= SEQUENCE {
 *    certHash OtherHash,
 *    certIdentifier IssuerSerial
 * }
 * </pre>
 */
public class CertReference implements ASN1Type {

  /**
   * The (internal) ASN.1 structure representing this type.
   *
   * <pre>
   * CertReference ::= SEQUENCE {
   *    certHash OtherHash,
   *    certIdentifier IssuerSerial
   * }
   * </pre>
   */
  private OCTET_STRING sha1Hash;
  private AlgorithmID otherHashAlgorithm;
  private OCTET_STRING otherHash;
  private IssuerSerial issuerSerial;

  /**
    * Create a new CertReference object .
    *
    * @param cert the Certificate for which we use the hash as cert reference.
    */
  public CertReference(X509Certificate cert) {
    // This is the SHA-1 form. otherHashAlgorithm and otherHash stay null.
    this.setCertHash(cert);
    this.issuerSerial = new IssuerSerial(cert);
  }

  /**
   * Create a new CertReference object .
   *
   * @param cert the Certificate for which we use the hash as cert reference.
   * @param hashID the hash algorithm used for the cert reference.
   */
  public CertReference(X509Certificate cert, AlgorithmID hashID) {
    // This is the other-hash form. sha1Hash stays null, so toASN1Object writes the algorithm and
    // hash.
    this.setCertHash(cert, hashID);
    this.issuerSerial = new IssuerSerial(cert);
  }

  public CertReference(ASN1Object asn1) {
    decode(asn1);
  }

  public void decode(ASN1Object asn1) {
    SEQUENCE certRef = (SEQUENCE) asn1;
    int count = certRef.countComponents();
    // The issuer and serial, when present, are the second component.
    int issuSerIdx = 1;
    // issuer              Name,
    // serialNumber        INTEGER }

    // OtherHash  ::= CHOICE {
    // sha1Hash OCTET STRING, -- This contains a SHA-1 hash
    // otherHash OtherHashValue }
    if (certRef.getComponentAt(0) instanceof SEQUENCE) {
      // A SEQUENCE at position 0 is read as algorithm then hash value. Any other type leaves all
      // hash fields null.
      SEQUENCE otheralg = (SEQUENCE) certRef.getComponentAt(0);
      this.otherHashAlgorithm = new AlgorithmID(otheralg.getComponentAt(0));
      this.otherHash = (OCTET_STRING) otheralg.getComponentAt(1);
    } else if (certRef.getComponentAt(0) instanceof OCTET_STRING){
      sha1Hash = (OCTET_STRING) certRef.getComponentAt(0);
    }

    // certIdentifier may be absent, which leaves issuerSerial null.
    if (count > issuSerIdx) {
      this.issuerSerial = new IssuerSerial(certRef.getComponentAt(issuSerIdx));
    }
  }

  /**
   * Set the certHash.
   *
   * @param cert the X509Certificate whose SHA-1 hash is used as cert reference.
   */
  public void setCertHash(X509Certificate cert) {
    try {
      // SHA-1 over the full DER encoding yields 20 bytes. A missing provider or an encoding error
      // is rethrown unwrapped.
      MessageDigest certHashComputer = MessageDigest.getInstance("SHA1");
      byte[] certHash = certHashComputer.digest(cert.getEncoded());
      this.sha1Hash = new OCTET_STRING(certHash);
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  /** Returns other hash value */
  public byte[] getOtherHashValue() {
    try {
      // Returns null when this reference carries a SHA-1 hash instead.
      if(otherHash == null) return null;
      return otherHash.getWholeValue();
    } catch (IOException e) {
      throw new CodingException(e.getMessage());
    }
  }

  /** Returns SHA-1 hash value */
  public byte[] getSha1HashValue() {
    try {
      // Returns null when this reference carries another hash algorithm.
      if(sha1Hash == null) return null;
      return sha1Hash.getWholeValue();
    } catch (IOException e) {
      throw new CodingException(e.getMessage());
    }
  }

  public AlgorithmID getOtherHashAlgorithm() {
    return otherHashAlgorithm;
  }


  public IssuerSerial getIssuerSerial() {
    return issuerSerial;
  }

  /**
   * Set the certHash.
   *
   * @param cert the X509Certificate whose hash is used as cert reference.
   * @param hashID the hash algorithm to use.
   */
  public void setCertHash(X509Certificate cert, AlgorithmID hashID) {
    try {
      this.otherHashAlgorithm = hashID;
      // The digest is looked up by the AlgorithmID's string form, which must be a name a provider
      // accepts. The algorithm is stored first, so it stays set even if the lookup fails.
      MessageDigest certHashComputer = MessageDigest.getInstance(hashID.toString());
      byte[] certHash = certHashComputer.digest(cert.getEncoded());
      this.otherHash = new OCTET_STRING(certHash);
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  /**
   * Returns this object as ASN1Object.
   *
   * @return This object as an ASN1Object.
   */
  public ASN1Object toASN1Object() {
    SEQUENCE certRef = new SEQUENCE();
    // When both forms are set, only the SHA-1 hash is written.
    if (sha1Hash != null) {
      certRef.addComponent(sha1Hash);
    } else if (this.otherHashAlgorithm != null){
      // OtherHashAlgAndValue is one SEQUENCE of algorithm and hash, as decode reads it.
      SEQUENCE otheralg = new SEQUENCE();
      otheralg.addComponent(otherHashAlgorithm.toASN1Object());
      otheralg.addComponent(otherHash);
      certRef.addComponent(otheralg);
    }
    // issuerSerial is written only when present.
    if (this.issuerSerial != null) {
      certRef.addComponent(issuerSerial.toASN1Object());
    }
    return certRef;
  }

  public boolean identifiesCert(X509Certificate cert) {
    try {
      // Matching uses the hash alone, and issuerSerial is not compared.
      if (this.sha1Hash != null) {
        MessageDigest certHashComputer = MessageDigest.getInstance("SHA1");
        byte[] certHash = certHashComputer.digest(cert.getEncoded());
        return Arrays.equals(sha1Hash.getWholeValue(), certHash);
      } else if (this.otherHash != null) {
        MessageDigest certHashComputer = MessageDigest.getInstance(otherHashAlgorithm.toString());
        byte[] certHash = certHashComputer.digest(cert.getEncoded());
        if (!Arrays.equals(otherHash.getWholeValue(), certHash)) {
          return false;
        }
      } else {
        // A reference with no hash of either kind matches no certificate.
        return false;
      }
    } catch (IOException e) {
      throw new CodingException(e.getMessage());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
    // Reached only after the otherHash comparison succeeded.
    return true;
  }

  @Override
  public String toString() {

    // Only issuerSerial is printed. With no issuerSerial, the result is an empty string.
    StringBuffer resultBuffer = new StringBuffer();

    if(issuerSerial != null) {
      if(false == resultBuffer.toString().equals("")) {
        resultBuffer.append(", ");
      }
      resultBuffer.append(issuerSerial.toString());
    }
    return resultBuffer.toString();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
