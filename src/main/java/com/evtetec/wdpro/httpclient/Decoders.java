package com.evtetec.wdpro.httpclient;

import com.google.common.io.CharStreams;
import com.google.common.io.Closeables;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * The decoders that {@link HttpClient} requests choose from.
 */
public final class Decoders {

	private Decoders() {
	}

	/**
	 * Decodes a JSON object body into a {@link JSONObject}, whatever payload type the request
	 * names; a body that is empty or not a JSON object is an IOException.
	 */
	public static class Default implements Decoder {

		@Override
		public Object decode(InputStream inputStream, Type type) throws IOException {
			Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
			try {
				return new JSONObject(CharStreams.toString(reader));
			} catch (JSONException e) {
				throw new IOException("The response body is not a JSON object", e);
			} finally {
				Closeables.close(reader, true);
			}
		}
	}
}
