// Stand-in for IAIK-JCE (iaik.asn1.OCTET_STRING), written from how this library calls it.
package iaik.asn1;

import java.io.IOException;

import org.bouncycastle.util.encoders.Hex;

public class OCTET_STRING extends ASN1Object {

  final byte[] value;

  public OCTET_STRING(byte[] value) {
    super(4);
    this.value = value.clone();
  }

  /** The whole value; DerCoder has already joined the parts of a constructed string. */
  public byte[] getWholeValue() throws IOException {
    return value.clone();
  }

  /** The value in hex, whatever the flag. */
  public String toString(boolean hex) {
    return Hex.toHexString(value);
  }
}
