// Stand-in for IAIK-JCE (iaik.asn1.DerCoder), written from how this library calls it.
// The one bridge to Bouncy Castle, which parses and writes the DER.
package iaik.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1BMPString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1IA5String;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.ASN1UTF8String;
import org.bouncycastle.asn1.ASN1VisibleString;
import org.bouncycastle.asn1.BERTags;
import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.DERVisibleString;

/**
 * Maps between the iaik.asn1 types and Bouncy Castle's objects. What the library never looks into
 * (INTEGER, BIT STRING, UTCTime, NULL, implicit tags, ...) stays Bouncy Castle's own object, so
 * that it encodes again to the same bytes.
 */
public final class DerCoder {

  private DerCoder() {
  }

  public static byte[] encode(ASN1Object object) {
    try {
      return toBC(object).toASN1Primitive().getEncoded(ASN1Encoding.DER);
    } catch (IOException e) {
      throw new CodingException(e.getMessage());
    }
  }

  public static ASN1Object decode(byte[] der) {
    try {
      return fromBC(ASN1Primitive.fromByteArray(der));
    } catch (IOException e) {
      // Real IAIK declares the checked CodingException on decode; this stub throws an unchecked
      // one, so callers here compile without catching or declaring it.
      throw new CodingException(e.getMessage());
    }
  }

  private static ASN1Encodable toBC(ASN1Object object) {
    if (object instanceof Kept) {
      return ((Kept) object).value;
    }
    if (object instanceof CON_SPEC) {
      return new DERTaggedObject(true, object.getAsnType().getTag(), toBC(object.getComponentAt(0)));
    }
    switch (object.getAsnType().getTag()) {
      case 4:
        return new DEROctetString(((OCTET_STRING) object).value);
      case 6:
        return new ASN1ObjectIdentifier(((ObjectID) object).id);
      case 12:
        return new DERUTF8String(object.toString());
      case 16:
        return new DERSequence(componentsToBC(object));
      case 17:
        return new DERSet(componentsToBC(object));
      case 22:
        return new DERIA5String(object.toString());
      case 24:
        return new DERGeneralizedTime(object.toString());
      case 26:
        return new DERVisibleString(object.toString());
      case 30:
        return new DERBMPString(object.toString());
      default:
        throw new CodingException("Cannot encode " + object);
    }
  }

  private static ASN1EncodableVector componentsToBC(ASN1Object object) {
    ASN1EncodableVector vector = new ASN1EncodableVector();
    for (ASN1Object component : object.components) {
      vector.add(toBC(component));
    }
    return vector;
  }

  private static ASN1Object fromBC(ASN1Primitive value) throws IOException {
    if (value instanceof ASN1Sequence) {
      return componentsFromBC(new SEQUENCE(), ((ASN1Sequence) value).toArray());
    }
    if (value instanceof ASN1Set) {
      return componentsFromBC(new SET(), ((ASN1Set) value).toArray());
    }
    if (value instanceof ASN1TaggedObject) {
      ASN1TaggedObject tagged = (ASN1TaggedObject) value;
      if (tagged.getTagClass() == BERTags.CONTEXT_SPECIFIC && tagged.isExplicit()) {
        return new CON_SPEC(tagged.getTagNo(),
            fromBC(tagged.getExplicitBaseObject().toASN1Primitive()));
      }
    }
    if (value instanceof ASN1OctetString) {
      return new OCTET_STRING(((ASN1OctetString) value).getOctets());
    }
    if (value instanceof ASN1ObjectIdentifier) {
      return new ObjectID(((ASN1ObjectIdentifier) value).getId());
    }
    if (value instanceof ASN1IA5String) {
      return new IA5String(((ASN1IA5String) value).getString());
    }
    if (value instanceof ASN1VisibleString) {
      return new VisibleString(((ASN1VisibleString) value).getString());
    }
    if (value instanceof ASN1BMPString) {
      return new BMPString(((ASN1BMPString) value).getString());
    }
    if (value instanceof ASN1UTF8String) {
      return new UTF8String(((ASN1UTF8String) value).getString());
    }
    if (value instanceof ASN1GeneralizedTime) {
      return new GeneralizedTime(((ASN1GeneralizedTime) value).getTimeString());
    }
    // The low five bits of the identifier octet give the tag number.
    return new Kept(value, value.getEncoded()[0] & 0x1F);
  }

  private static ASN1Object componentsFromBC(ASN1Object object, ASN1Encodable[] values)
      throws IOException {
    for (ASN1Encodable value : values) {
      object.components.add(fromBC(value.toASN1Primitive()));
    }
    return object;
  }

  /** A value kept as Bouncy Castle's own object. */
  private static final class Kept extends ASN1Object {

    private final ASN1Primitive value;

    Kept(ASN1Primitive value, int tag) {
      super(tag);
      this.value = value;
    }

    @Override
    public String toString() {
      return value.toString();
    }
  }
}
