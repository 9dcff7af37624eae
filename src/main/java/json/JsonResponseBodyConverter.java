/*
 * Parses a Retrofit response body into a value with a Moshi adapter, reading straight from the
 * body's stream. It skips a leading byte-order mark and requires that nothing follows the value.
 * The body is closed in the finally block whether parsing succeeds or throws.
 */
package json;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final ByteString bom = ByteString.decodeHex("EFBBBF");
    private final JsonAdapter<T> adapter;

    JsonResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource source = value.source();
        try {
            // If the next bytes are the UTF8 BOM, skip them
            if (source.rangeEquals(0, bom)) {
                // A body shorter than the marker does not match and is read unchanged.
                source.skip(bom.size());
            }
            // Read the JSON straight from the response source
            JsonReader reader = JsonReader.of(source);
            T result = adapter.fromJson(reader);
            // Anything after the value other than the end of the document makes the call fail,
            // rather than silently returning the first value.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
