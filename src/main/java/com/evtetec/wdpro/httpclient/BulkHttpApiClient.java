package com.evtetec.wdpro.httpclient;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class BulkHttpApiClient {

  public static class BulkResponseBodyDeserializer implements JsonDeserializer<BulkResponse.BulkResponseBody> {

    /**
     * Bodies are matched to requests by position, so requests must be in the same order as the
     * bulk response bodies.
     */
    private List<HttpApiClient.RequestBuilder<?>> requests;
    private int index;

    @Override
    public BulkResponse.BulkResponseBody deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
      // index increases on every call. Body n is decoded with request n, and a call past the end
      // of the list throws.
      HttpApiClient.RequestBuilder request = requests.get(index++);
      try {
        Object responseBody = request.decoder.decode(new ByteArrayInputStream(json.getAsString().getBytes()), request.payloadClass);
        return new BulkResponse.BulkResponseBody(responseBody);
      } catch (IOException e) {
        // Decoder I/O failures are rethrown as JsonParseException so Gson reports them as parse
        // errors.
        throw new JsonParseException(e);
      }
    }
  }
}
