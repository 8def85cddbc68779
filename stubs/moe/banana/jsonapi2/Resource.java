// Stand-in for moe.banana:moshi-jsonapi (not served here): the base class of JSON:API resources. It holds a resource
// object's "type" and "id"; the subclass's own fields hold its "attributes". Only what the project uses.
package moe.banana.jsonapi2;

public abstract class Resource {
    // transient: Moshi's reflective adapter, which reads the "attributes" object into the subclass, leaves them out.
    transient String type;
    transient String id;

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + type + ", id=" + id + "}";
    }
}
