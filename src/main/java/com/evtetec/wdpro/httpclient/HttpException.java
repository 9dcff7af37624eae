package com.evtetec.wdpro.httpclient;

import java.util.List;
import java.util.Map;

/**
 * A request answered with a status other than 2xx or 3xx: the status code, and the error body
 * decoded as the request's error type (null when it could not be decoded).
 */
public class HttpException extends UnSuccessStatusException {

	private static final long serialVersionUID = 1L;

	public HttpException(int statusCode, String message, Object error, Map<String, List<String>> headerFields) {
		super(statusCode, message, error, headerFields);
	}

	public int statusCode() {
		return getStatusCode();
	}

	public Object errorBody() {
		return getServiceError();
	}
}
