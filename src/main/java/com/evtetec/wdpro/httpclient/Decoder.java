package com.evtetec.wdpro.httpclient;

import com.google.common.io.CharStreams;
import com.google.common.io.Closeables;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Turns a response body into the payload type of a request.
 */
public interface Decoder {

	Object decode(InputStream inputStream, Type type) throws IOException;

	/**
	 * Decodes JSON with Gson into the requested type. An empty body gives null; a body that is
	 * not valid JSON for the type is an IOException. With a validator, every decoded payload is
	 * checked by it. Without a builder of the caller's, Guava Optional fields (the search service's
	 * models) are read by OptionalTypeAdapterFactory.
	 */
	class GsonDecoder implements Decoder {

		private final GsonBuilder gsonBuilder;
		private final DefaultModelValidator validator;

		public GsonDecoder() {
			this(new GsonBuilder().registerTypeAdapterFactory(new OptionalTypeAdapterFactory()), null);
		}

		public GsonDecoder(DefaultModelValidator validator) {
			this(new GsonBuilder().registerTypeAdapterFactory(new OptionalTypeAdapterFactory()), validator);
		}

		public GsonDecoder(GsonBuilder gsonBuilder) {
			this(gsonBuilder, null);
		}

		private GsonDecoder(GsonBuilder gsonBuilder, DefaultModelValidator validator) {
			this.gsonBuilder = gsonBuilder;
			this.validator = validator;
		}

		/**
		 * The builder the Gson of each decode is made from, so callers can register adapters.
		 */
		public GsonBuilder gsonBuilder() {
			return gsonBuilder;
		}

		@Override
		public Object decode(InputStream inputStream, Type type) throws IOException {
			Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
			try {
				Object payload = type == Void.class || type == Void.TYPE ? null : gsonBuilder.create().fromJson(reader, type);
				if (validator != null) {
					validator.validate(payload, type);
				}
				return payload;
			} catch (JsonParseException e) {
				throw new IOException("The response body can not be decoded as " + type, e);
			} finally {
				Closeables.close(reader, true);
			}
		}
	}

	/**
	 * Decodes JSON into org.json types when they are asked for (JSONObject, JSONArray, String)
	 * and into any other type with Gson.
	 */
	class JsonDecoder implements Decoder {

		@Override
		public Object decode(InputStream inputStream, Type type) throws IOException {
			Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
			try {
				String body = CharStreams.toString(reader);
				if (type == String.class) {
					return body;
				}
				if (type == Void.class || type == Void.TYPE || body.trim().isEmpty()) {
					return null;
				}
				if (type == JSONObject.class) {
					return new JSONObject(body);
				}
				if (type == JSONArray.class) {
					return new JSONArray(body);
				}
				return new Gson().fromJson(body, type);
			} catch (JSONException | JsonParseException e) {
				throw new IOException("The response body can not be decoded as " + type, e);
			} finally {
				Closeables.close(reader, true);
			}
		}
	}
}
