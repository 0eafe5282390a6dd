/*
 * Each attribute takes one path: it is built from the parsed inputs, passed through encoded, which
 * writes it to DER and prints its size, then rebuilt from the decoded tree, so what main prints
 * was read back from the bytes. The certificates feed the certificate references and values, and
 * the CRL and OCSP response feed the revocation ones; the policy and commitment need no file. Any
 * exception ends the run, since nothing catches it.
 */
import a.a.a.CertReference;
import a.a.a.CertificateValues;
import a.a.a.CommitmentType;
import a.a.a.CompleteCertificateRefs;
import a.a.a.CompleteRevocationRefs;
import a.a.a.CrlReference;
import a.a.a.OcspReference;
import a.a.a.RevocationValues;
import a.a.a.SignaturePolicyIdentifier;
import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1String;
import iaik.asn1.ASN1Type;
import iaik.asn1.DerCoder;
import iaik.asn1.IA5String;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.ObjectID;
import iaik.asn1.UTF8String;
import iaik.asn1.structures.AlgorithmID;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;
import iaik.x509.ocsp.BasicOCSPResponse;
import iaik.x509.ocsp.OCSPResponse;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Vector;

import org.bouncycastle.util.encoders.Hex;

/**
 * Builds the CAdES attributes from a signer's certificate, its CA's certificate, a CRL and an OCSP
 * response, encodes each one to DER, decodes it again and prints what it holds.
 *
 * Usage: java Example.java signer.der ca.der crl.der ocsp.der
 */
public class Example {

  public static void main(String[] args) throws Exception {
    // Fewer than four arguments stops here with an ArrayIndexOutOfBoundsException; only the CRL is
    // built from a decoded ASN.1 tree rather than from raw bytes.
    X509Certificate signer = new X509Certificate(Files.readAllBytes(Paths.get(args[0])));
    X509Certificate ca = new X509Certificate(Files.readAllBytes(Paths.get(args[1])));
    X509CRL crl = new X509CRL(DerCoder.decode(Files.readAllBytes(Paths.get(args[2]))));
    OCSPResponse ocsp = new OCSPResponse(Files.readAllBytes(Paths.get(args[3])));
    // Order matters: CompleteCertificateRefsTest expects references in input order, so the first
    // reference printed is the signer's and should show true, and the CA's false.
    X509Certificate[] certs = {signer, ca};

    CompleteCertificateRefs certRefs =
        new CompleteCertificateRefs(encoded(new CompleteCertificateRefs(certs)));
    for (CertReference ref : certRefs.getCertificateRefs()) {
      System.out.println("  " + ref + ", the signer's: " + ref.identifiesCert(signer));
    }

    CertificateValues certValues = new CertificateValues(encoded(new CertificateValues(certs)));
    System.out.println("  certificates: " + certValues.getCertificates().length);

    Vector<X509CRL> crls = new Vector<X509CRL>();
    crls.add(crl);
    Vector<OCSPResponse> responses = new Vector<OCSPResponse>();
    responses.add(ocsp);
    CompleteRevocationRefs revocationRefs =
        new CompleteRevocationRefs(encoded(new CompleteRevocationRefs(crls, responses)));
    // Each outer collection holds one entry's references; CompleteRevocationRefsTest expects an
    // empty one where an entry had no CRL or no response.
    for (Collection<CrlReference> refs : revocationRefs.getCRLRefs()) {
      for (CrlReference ref : refs) {
        System.out.println("  CRL hash: " + Hex.toHexString(ref.getSha1HashValue()));
      }
    }
    for (Collection<OcspReference> refs : revocationRefs.getOCSPRefs()) {
      for (OcspReference ref : refs) {
        System.out.println("  OCSP responder: " + ref.getResponderID()
            + ", produced at " + ref.getProducedAt());
      }
    }

    Vector<BasicOCSPResponse> basicResponses = new Vector<BasicOCSPResponse>();
    // RevocationValues takes the basic response inside ocsp, whereas the references above took the
    // whole response, whose hash OcspReferenceTest shows covers the whole file.
    basicResponses.add(ocsp.getResponse());
    RevocationValues revocationValues = new RevocationValues();
    revocationValues.decode(encoded(new RevocationValues(crls, basicResponses)));
    System.out.println("  CRLs: " + revocationValues.getCRLs().size()
        + ", OCSP responses: " + revocationValues.getOCSPs().size());

    byte[] policyHash = AlgorithmID.sha1.getMessageDigestInstance()
        .digest("Example signature policy".getBytes("UTF-8"));
    SignaturePolicyIdentifier policy = new SignaturePolicyIdentifier(
        new ObjectID("1.2.3.4.5"), AlgorithmID.sha1, new OCTET_STRING(policyHash));
    policy.setSigPolicyQualifiers(new IA5String[] {new IA5String("http://example.org/policy")});
    // SignaturePolicyIdentifierTest expects this second call to add to the first, giving two
    // qualifiers, of which getSigQualifiers gives only the URI.
    policy.setSigPolicyQualifiers(new ASN1String[] {new UTF8String("Example policy")});
    policy = new SignaturePolicyIdentifier(encoded(policy));
    System.out.println("  policy: " + policy.getSigPolicyID()
        + ", qualifier URIs: " + policy.getSigQualifiers());

    CommitmentType commitment =
        new CommitmentType(encoded(new CommitmentType(CommitmentType.proofOfOrigin)));
    System.out.println("  commitment type: " + commitment.getCommitmentTypeIdentifier());
  }

  /** Prints the class name and DER length, and gives back the decoded DER. */
  private static ASN1Object encoded(ASN1Type value) {
    byte[] der = DerCoder.encode(value.toASN1Object());
    System.out.println(value.getClass().getSimpleName() + ", " + der.length + " bytes of DER");
    // Returning the decoded tree instead of value makes each caller's constructor parse what was
    // written.
    return DerCoder.decode(der);
  }
}
