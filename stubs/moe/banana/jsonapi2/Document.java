// Stand-in for moe.banana:moshi-jsonapi (not served here): a parsed JSON:API document. ResourceAdapterFactory reads
// it; the project only turns it into the list of its primary resources (asArrayDocument()).
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Document {
    final List<Resource> data = new ArrayList<>();
    final List<Resource> included = new ArrayList<>();
    /** True when "data" was an array (or absent), false when it was a single resource object or null. */
    boolean array = true;

    Document() {
    }

    /**
     * The primary data as a list. The element type is the caller's: JSON:API documents name their types at run time,
     * so the resources are of the classes registered with ResourceAdapterFactory for their "type".
     */
    @SuppressWarnings("unchecked")
    public <T extends Resource> ArrayDocument<T> asArrayDocument() {
        if (this instanceof ArrayDocument) {
            return (ArrayDocument<T>) this;
        }
        ArrayDocument<T> copy = new ArrayDocument<>();
        copy.data.addAll(data);
        copy.included.addAll(included);
        return copy;
    }

    List<Resource> included() {
        return Collections.unmodifiableList(included);
    }
}
