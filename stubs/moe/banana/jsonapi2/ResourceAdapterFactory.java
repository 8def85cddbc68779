// Stand-in for moe.banana:moshi-jsonapi (not served here): the Moshi JsonAdapter.Factory that reads JSON:API documents
// ({"data": [ {"type": .., "id": .., "attributes": {..}} ], "included": [..]}) into the @JsonApi resource classes
// registered with builder().add(Class). A resource's "attributes" object is read by Moshi's own adapter for its
// class; "relationships", "links" and "meta" are read past (the project uses none of them). Written from the
// project's calls (NetworkModule.kt, SCFServiceV3.java, ApiV2Impl.kt); not the library's code.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResourceAdapterFactory implements JsonAdapter.Factory {
    private final Map<String, Class<? extends Resource>> typeToClass;

    private ResourceAdapterFactory(Map<String, Class<? extends Resource>> typeToClass) {
        this.typeToClass = Collections.unmodifiableMap(new LinkedHashMap<>(typeToClass));
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<String, Class<? extends Resource>> typeToClass = new LinkedHashMap<>();

        private Builder() {
        }

        public Builder add(Class<? extends Resource> resourceClass) {
            JsonApi annotation = resourceClass.getAnnotation(JsonApi.class);
            if (annotation == null) {
                throw new IllegalArgumentException(resourceClass.getName() + " is not annotated with @JsonApi");
            }
            typeToClass.put(annotation.type(), resourceClass);
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(typeToClass);
        }
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (!annotations.isEmpty()) {
            return null;
        }
        Class<?> raw = Types.getRawType(type);
        if (Document.class.isAssignableFrom(raw)) {
            return new DocumentAdapter(moshi).nullSafe();
        }
        if (Resource.class.isAssignableFrom(raw) && typeToClass.containsValue(raw)) {
            return new ResourceAdapter(moshi, true).nullSafe();
        }
        return null;
    }

    /** Reads and writes one resource object: {"type", "id", "attributes"}. */
    private final class ResourceAdapter extends JsonAdapter<Resource> {
        private final Moshi moshi;
        private final boolean strict;

        ResourceAdapter(Moshi moshi, boolean strict) {
            this.moshi = moshi;
            this.strict = strict;
        }

        @Override
        public Resource fromJson(JsonReader reader) throws IOException {
            Object value = reader.readJsonValue();
            if (!(value instanceof Map)) {
                throw new JsonDataException("A JSON:API resource object was expected at " + reader.getPath());
            }
            Map<?, ?> object = (Map<?, ?>) value;
            Object type = object.get("type");
            if (!(type instanceof String)) {
                throw new JsonDataException("A JSON:API resource object without \"type\" at " + reader.getPath());
            }
            Class<? extends Resource> resourceClass = typeToClass.get(type);
            if (resourceClass == null) {
                if (strict) {
                    throw new JsonDataException("Unknown JSON:API resource type \"" + type + "\" at " + reader.getPath());
                }
                return null;
            }
            Object attributes = object.get("attributes");
            Resource resource = attributesAdapter(resourceClass)
                    .fromJsonValue(attributes != null ? attributes : Collections.emptyMap());
            if (resource == null) {
                throw new JsonDataException("Could not read the attributes of \"" + type + "\" at " + reader.getPath());
            }
            resource.type = (String) type;
            resource.id = idString(object.get("id"));
            return resource;
        }

        @Override
        public void toJson(JsonWriter writer, Resource resource) throws IOException {
            if (resource == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("type").value(resource.type != null ? resource.type : typeOf(resource.getClass()));
            if (resource.id != null) {
                writer.name("id").value(resource.id);
            }
            writer.name("attributes");
            attributesAdapter(resource.getClass()).toJson(writer, resource);
            writer.endObject();
        }

        @SuppressWarnings("unchecked")
        private JsonAdapter<Resource> attributesAdapter(Class<? extends Resource> resourceClass) {
            // The next adapter after this factory: Moshi's reflective adapter for the class's own fields.
            return (JsonAdapter<Resource>) (JsonAdapter<?>) moshi.nextAdapter(
                    ResourceAdapterFactory.this, resourceClass, Collections.<Annotation>emptySet());
        }
    }

    /** Reads and writes a whole document: "data" (an array, one object or null) and "included". */
    private final class DocumentAdapter extends JsonAdapter<Document> {
        private final ResourceAdapter primary;
        private final ResourceAdapter secondary;

        DocumentAdapter(Moshi moshi) {
            primary = new ResourceAdapter(moshi, true);
            secondary = new ResourceAdapter(moshi, false);
        }

        @Override
        public Document fromJson(JsonReader reader) throws IOException {
            ArrayDocument<Resource> document = new ArrayDocument<>();
            boolean array = true;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("data")) {
                    JsonReader.Token token = reader.peek();
                    if (token == JsonReader.Token.BEGIN_ARRAY) {
                        reader.beginArray();
                        while (reader.hasNext()) {
                            document.data.add(primary.fromJson(reader));
                        }
                        reader.endArray();
                    } else if (token == JsonReader.Token.NULL) {
                        reader.nextNull();
                        array = false;
                    } else {
                        document.data.add(primary.fromJson(reader));
                        array = false;
                    }
                } else if (name.equals("included") && reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Resource resource = secondary.fromJson(reader);
                        if (resource != null) {
                            document.included.add(resource);
                        }
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (array) {
                return document;
            }
            Document single = new Document();
            single.array = false;
            single.data.addAll(document.data);
            single.included.addAll(document.included);
            return single;
        }

        @Override
        public void toJson(JsonWriter writer, Document document) throws IOException {
            writer.beginObject();
            writer.name("data");
            if (document.array) {
                writer.beginArray();
                for (Resource resource : document.data) {
                    primary.toJson(writer, resource);
                }
                writer.endArray();
            } else {
                primary.toJson(writer, document.data.isEmpty() ? null : document.data.get(0));
            }
            List<Resource> included = document.included;
            if (!included.isEmpty()) {
                writer.name("included");
                writer.beginArray();
                for (Resource resource : included) {
                    primary.toJson(writer, resource);
                }
                writer.endArray();
            }
            writer.endObject();
        }
    }

    private String typeOf(Class<?> resourceClass) {
        for (Map.Entry<String, Class<? extends Resource>> entry : typeToClass.entrySet()) {
            if (entry.getValue() == resourceClass) {
                return entry.getKey();
            }
        }
        JsonApi annotation = resourceClass.getAnnotation(JsonApi.class);
        if (annotation == null) {
            throw new JsonDataException(resourceClass.getName() + " is not annotated with @JsonApi");
        }
        return annotation.type();
    }

    private static String idString(Object id) {
        if (id == null) {
            return null;
        }
        if (id instanceof Double) {
            double d = (Double) id;
            if (d == Math.rint(d) && !Double.isInfinite(d)) {
                return Long.toString((long) d);
            }
        }
        return id.toString();
    }
}
