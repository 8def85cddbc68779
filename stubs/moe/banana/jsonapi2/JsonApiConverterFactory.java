// Stand-in for moe.banana:moshi-jsonapi-retrofit-converter (not served here): the Retrofit Converter.Factory that
// turns a response body into a JSON:API Document (or, asked for one resource class, the document's first primary
// resource), using the Moshi instance that holds the ResourceAdapterFactory. Only the response side: the project's
// JSON:API service (SCFServiceV3.java) sends no JSON:API bodies. Written from its use in NetworkModule.kt.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonApiConverterFactory extends Converter.Factory {
    private final Moshi moshi;

    private JsonApiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    public static JsonApiConverterFactory create(Moshi moshi) {
        if (moshi == null) {
            throw new NullPointerException("moshi == null");
        }
        return new JsonApiConverterFactory(moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = Types.getRawType(type);
        if (Document.class.isAssignableFrom(raw)) {
            JsonAdapter<?> adapter = moshi.adapter(type);
            return body -> read(adapter, body);
        }
        if (Resource.class.isAssignableFrom(raw)) {
            JsonAdapter<Document> adapter = moshi.adapter(Document.class);
            return body -> {
                Document document = read(adapter, body);
                return document == null || document.data.isEmpty() ? null : document.data.get(0);
            };
        }
        return null;
    }

    private static <T> T read(JsonAdapter<T> adapter, ResponseBody body) throws IOException {
        try {
            return adapter.fromJson(JsonReader.of(body.source()));
        } finally {
            body.close();
        }
    }
}
