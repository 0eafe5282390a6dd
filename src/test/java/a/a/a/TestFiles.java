package a.a.a;

import iaik.asn1.ASN1Object;
import iaik.asn1.DerCoder;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

/** The DER files in src/test/resources, and what the tests ask of them. */
final class TestFiles {

  private TestFiles() {
  }

  static byte[] read(String name) throws Exception {
    // Names are resolved from the classpath root. A missing resource gives null here and so a
    // NullPointerException.
    return Files.readAllBytes(Paths.get(TestFiles.class.getResource("/" + name).toURI()));
  }

  static byte[] sha1(byte[] data) throws Exception {
    return MessageDigest.getInstance("SHA-1").digest(data);
  }

  /** The object encoded to DER and decoded again. */
  static ASN1Object roundTrip(ASN1Object object) {
    // Encoding and decoding again drops anything the DER form cannot carry.
    return DerCoder.decode(DerCoder.encode(object));
  }
}
