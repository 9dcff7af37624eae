/*
 * Sends every request added through BulkRequestBuilder, in insertion order, inside a single POST
 * body. While Gson parses the reply, a type adapter factory and BulkResponseBodyDeserializer share
 * an index, so the nth response body is decoded with the nth request's decoder and payload class.
 * The request builders come from HttpApiClient, so each keeps its own URL, headers and decoder.
 * BulkRequestResponses then exposes the list and an all-2xx check.
 */
package com.evtetec.wdpro.httpclient;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends several GET requests as one request to the bulk service; each answer is decoded with the
 * decoder and payload class of its own request.
 */
public class BulkHttpApiClient {

  private final OAuthApiClient oAuthApiClient;
  private final HttpApiClient httpApiClient;
  private final CommonsEnvironment environment;

  public BulkHttpApiClient(OAuthApiClient oAuthApiClient, HttpApiClient httpApiClient, CommonsEnvironment environment) {
    this.oAuthApiClient = oAuthApiClient;
    this.httpApiClient = httpApiClient;
    this.environment = environment;
  }

  /**
   * Each call returns a new, empty builder bound to this client. Public authentication is applied
   * in execute, not here.
   */
  public BulkRequestBuilder createBulkRequestWithPublicAuthentication() {
    return new BulkRequestBuilder();
  }

  public class BulkRequestBuilder {

    private final List<HttpApiClient.RequestBuilder<?>> requests = new ArrayList<>();

    /**
     * The returned builder stays in the list, so headers or query parameters set on it later are
     * still sent, provided they are set before execute.
     */
    public <T> HttpApiClient.RequestBuilder<T> addGetRequest(String baseUrl, Class<T> payloadClass) {
      HttpApiClient.RequestBuilder<T> request = httpApiClient.get(baseUrl, payloadClass);
      requests.add(request);
      return request;
    }

    /**
     * One POST to the bulk service with the public token; its payload is the
     * {@link BulkRequestResponses}, in the order the requests were added.
     */
    public HttpResponse<BulkRequestResponses> execute() throws IOException {
      List<Map<String, Object>> body = new ArrayList<>();
      for (HttpApiClient.RequestBuilder<?> request : requests) {
        // LinkedHashMap keeps the method, url and headers keys in that order in the JSON.
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("method", request.method.name());
        // The URL is built at execute time, so it includes everything added to the request builder
        // until now.
        entry.put("url", request.uri.build().toString());
        entry.put("headers", request.headers);
        body.add(entry);
      }
      Map<String, Object> payload = new LinkedHashMap<>();
      payload.put("requests", body);
      // A new deserializer for each execute call, holding this builder's request list.
      final BulkResponseBodyDeserializer bodyDeserializer = new BulkResponseBodyDeserializer(requests);
      GsonBuilder gson = new GsonBuilder()
          .registerTypeAdapter(BulkResponse.BulkResponseBody.class, bodyDeserializer)
          .registerTypeAdapterFactory(new TypeAdapterFactory() {
            // Counts BulkResponse objects read so far. It lives in the factory created for this
            // call, so it starts at 0 for each execute.
            private int position;

            @Override
            public <T> TypeAdapter<T> create(Gson g, TypeToken<T> typeToken) {
              // Only BulkResponse gets the wrapper; returning null lets Gson use its usual adapter
              // for every other type.
              if (typeToken.getRawType() != BulkResponse.class) {
                return null;
              }
              // getDelegateAdapter skips this factory, so the wrapper reads with the normal
              // adapter instead of calling itself.
              final TypeAdapter<T> delegate = g.getDelegateAdapter(this, typeToken);
              return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                  delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                  // Setting the index before each BulkResponse is parsed means a response without
                  // a body still uses up its position. Example: if response 0 has no body,
                  // response 1 still decodes with request 1, not request 0.
                  bodyDeserializer.index = position++;
                  return delegate.read(in);
                }
              };
            }
          });
      // The Gson set up with both hooks becomes the response decoder. Matching relies on the
      // service answering in the same order the requests were listed.
      return oAuthApiClient.post(environment.getServiceBaseUrl(), BulkRequestResponses.class)
          .withPublicAuthentication()
          .appendEncodedPath("bulk-service/requests")
          .setJsonContentType()
          .acceptsJson()
          .withBody(payload)
          .withResponseDecoder(new Decoder.GsonDecoder(gson))
          .execute();
    }
  }

  public static class BulkRequestResponses {

    /**
     * Starts empty, so with no responses isCompleteBulkSuccess returns true.
     */
    private List<BulkResponse> responses = new ArrayList<>();

    public List<BulkResponse> getResponses() {
      return responses;
    }

    /**
     * True when every request of the bulk got a 2xx answer.
     */
    public boolean isCompleteBulkSuccess() {
      for (BulkResponse response : responses) {
        // Status 200 through 299 counts as success; for example, 204 passes and 304 fails.
        if (response.getStatusCode() < 200 || response.getStatusCode() > 299) {
          return false;
        }
      }
      return true;
    }
  }

  public static class BulkResponseBodyDeserializer implements JsonDeserializer<BulkResponse.BulkResponseBody> {

    private List<HttpApiClient.RequestBuilder<?>> requests;
    /**
     * Position of the next request to decode. The adapter sets it before each response, and it
     * advances after each body.
     */
    private int index;

    public BulkResponseBodyDeserializer(List<HttpApiClient.RequestBuilder<?>> requests) {
      this.requests = requests;
    }

    @Override
    public BulkResponse.BulkResponseBody deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
      // If the index runs past the list of requests, get throws IndexOutOfBoundsException.
      HttpApiClient.RequestBuilder request = requests.get(index++);
      try {
        // The body arrives as a JSON string. Its text is turned into bytes with the default
        // charset and passed to that request's own decoder, so each answer can map to a different
        // payload class.
        Object responseBody = request.decoder.decode(new ByteArrayInputStream(json.getAsString().getBytes()), request.payloadClass);
        return new BulkResponse.BulkResponseBody(responseBody);
      } catch (IOException e) {
        // Wrapping the IOException makes a decoder failure surface as a JsonParseException while
        // the whole bulk reply is being parsed.
        throw new JsonParseException(e);
      }
    }
  }
}
