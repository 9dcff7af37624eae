package com.evtetec.wdpro.httpclient;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A decoded response: the payload (or the decoded error body), the status code and the headers.
 */
public class Response<T> {

	private final T payload;
	private final int statusCode;
	private final Map<String, List<String>> headers;

	public Response(T payload, int statusCode, Map<String, List<String>> headers) {
		this.payload = payload;
		this.statusCode = statusCode;
		this.headers = headers == null ? Collections.<String, List<String>>emptyMap() : headers;
	}

	public T getPayload() {
		return payload;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public Map<String, List<String>> getHeaders() {
		return headers;
	}
}
