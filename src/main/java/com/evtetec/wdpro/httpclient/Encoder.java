/*
 * Writes request bodies as UTF-8. GsonEncoder writes text payloads as they are and other objects
 * as JSON built by Gson. FormEncoder joins a map's entries into a key=value&key=value string. Both
 * flush the stream and leave it open for the caller to close.
 */
package com.evtetec.wdpro.httpclient;

import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Writes a request body.
 */
public interface Encoder {

	void encode(Object payload, OutputStream outputStream) throws IOException;

	/**
	 * Text bodies (a String, org.json objects) are written as they are; any other object is
	 * written as JSON by Gson.
	 */
	class GsonEncoder implements Encoder {

		private final GsonBuilder gsonBuilder;

		public GsonEncoder() {
			this(new GsonBuilder());
		}

		public GsonEncoder(GsonBuilder gsonBuilder) {
			this.gsonBuilder = gsonBuilder;
		}

		@Override
		public void encode(Object payload, OutputStream outputStream) throws IOException {
			Writer writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
			// These payloads are already text; passing a String to Gson would wrap it in quotes.
			if (payload instanceof String || payload instanceof JSONObject || payload instanceof JSONArray) {
				writer.write(payload.toString());
			} else {
				gsonBuilder.create().toJson(payload, writer);
			}
			// The writer may buffer characters, so without this flush they could be lost when the
			// caller closes only the underlying stream.
			writer.flush();
		}
	}

	/**
	 * Writes a map as an application/x-www-form-urlencoded body; other bodies as text.
	 */
	class FormEncoder implements Encoder {

		@Override
		public void encode(Object payload, OutputStream outputStream) throws IOException {
			String body;
			if (payload instanceof Map) {
				StringBuilder sb = new StringBuilder();
				for (Map.Entry<?, ?> e : ((Map<?, ?>) payload).entrySet()) {
					// An & goes before every entry but the first, in the map's iteration order;
					// for example, {a=1, b=x y} gives a=1&b=x+y.
					if (sb.length() > 0) {
						sb.append('&');
					}
					sb.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
				}
				body = sb.toString();
			} else {
				// A null payload is written as the text null.
				body = String.valueOf(payload);
			}
			outputStream.write(body.getBytes(StandardCharsets.UTF_8));
			outputStream.flush();
		}
	}
}
