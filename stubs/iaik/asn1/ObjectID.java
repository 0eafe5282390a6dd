// Stand-in for IAIK-JCE (iaik.asn1.ObjectID), written from how this library calls it.
package iaik.asn1;

/** An OBJECT IDENTIFIER, equal to another by its dotted id alone. */
public class ObjectID extends ASN1Object {

  final String id;
  private final String name;

  public ObjectID(String id) {
    this(id, null);
  }

  public ObjectID(String id, String name) {
    super(6);
    this.id = id;
    this.name = name;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ObjectID && id.equals(((ObjectID) other).id);
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }

  /** The name where one was given, else the dotted id. */
  @Override
  public String toString() {
    return name != null ? name : id;
  }
}
