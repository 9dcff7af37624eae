/*
 * Plugs Moshi into Retrofit. For each request or response type, it looks up a Moshi adapter keyed
 * by the type plus any JSON qualifier annotations, wraps that adapter according to three flags,
 * and hands it to JsonRequestBodyConverter or JsonResponseBodyConverter. Instances are immutable:
 * create turns every flag off, and withLenient returns a copy with leniency on.
 */
package json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A converter factory which uses Moshi to read and write JSON.
 * <p>
 * Use the factory methods {@link #create()} or {@link #create(Moshi)} to instantiate this converter.
 */
public final class JsonConverterFactory extends Converter.Factory {

    /**
     * These flags are applied to every adapter the factory creates. nullSafe maps to
     * serializeNulls, so null properties are written out instead of omitted.
     */
    private final Moshi moshi;
    private final boolean lenient;
    private final boolean failOnUnknown;
    private final boolean nullSafe;

    private JsonConverterFactory(Moshi moshi, boolean lenient, boolean failOnUnknown, boolean nullSafe) {
        this.moshi = moshi;
        this.lenient = lenient;
        this.failOnUnknown = failOnUnknown;
        this.nullSafe = nullSafe;
    }

    /**
     * Create an instance using a default {@link Moshi} instance for conversion.
     */
    public static JsonConverterFactory create() {
        // Builds a fresh Moshi with only its built-in adapters on each call.
        return create(new Moshi.Builder().build());
    }

    /**
     * Create an instance using {@code moshi} for conversion.
     */
    public static JsonConverterFactory create(Moshi moshi) {
        if (moshi == null) throw new NullPointerException("moshi == null");
        return new JsonConverterFactory(moshi, false, false, false);
    }

    /**
     * Keeps only annotations whose own type carries JsonQualifier, in their original order; for
     * example, Retrofit's Body next to a custom qualifier yields just the qualifier. Returns a
     * shared empty set when nothing matches and allocates only on the first match; either result
     * is unmodifiable.
     */
    private static Set<? extends Annotation> qualifiers(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            Class<? extends Annotation> annotationType = annotation.annotationType();
            // Add element to set if it has JsonQualifier annotation.
            if (annotationType.isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) result = new LinkedHashSet<>();
                result.add(annotation);
            }
        }
        return result != null
                ? Collections.unmodifiableSet(result)
                : Collections.<Annotation>emptySet();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                    Annotation[] methodAnnotations, Retrofit retrofit) {
        // For request bodies only the parameter annotations select qualifiers; the method
        // annotations are not consulted.
        JsonAdapter<Object> adapter = moshi.adapter(type, qualifiers(parameterAnnotations));
        // Each option wraps the previous adapter, so the enabled flags combine.
        if (lenient) adapter = adapter.lenient();
        if (failOnUnknown) adapter = adapter.failOnUnknown();
        if (nullSafe) adapter = adapter.serializeNulls();
        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Same lookup and wrapping as for requests, with qualifiers taken from the annotations
        // Retrofit passes for the response.
        JsonAdapter<Object> adapter = moshi.adapter(type, qualifiers(annotations));
        if (lenient) adapter = adapter.lenient();
        if (failOnUnknown) adapter = adapter.failOnUnknown();
        if (nullSafe) adapter = adapter.serializeNulls();
        return new JsonResponseBodyConverter<>(adapter);
    }

    /**
     * Return a new factory which uses lenient adapters.
     */
    public JsonConverterFactory withLenient() {
        return new JsonConverterFactory(moshi, true, failOnUnknown, nullSafe);
    }
}
