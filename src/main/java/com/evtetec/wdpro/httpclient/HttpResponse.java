/*
 * Wraps the adapter's decoded Response as the result of RequestBuilder.execute(), with
 * statusCode() and headers() as short getters.
 */
package com.evtetec.wdpro.httpclient;

import java.util.List;
import java.util.Map;

/**
 * The response that {@link HttpClient.RequestBuilder#execute()} hands back.
 */
public class HttpResponse<T> extends Response<T> {

	public HttpResponse(T payload, int statusCode, Map<String, List<String>> headers) {
		super(payload, statusCode, headers);
	}

	/**
	 * Copies the payload, status and headers of the adapter's response.
	 */
	HttpResponse(Response<T> response) {
		this(response.getPayload(), response.getStatusCode(), response.getHeaders());
	}

	public int statusCode() {
		return getStatusCode();
	}

	public Map<String, List<String>> headers() {
		return getHeaders();
	}
}
