package com.evtetec.wdpro.httpclient;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A request answered with a status other than 2xx or 3xx; callers read the status code.
 */
public class HttpStatusException extends HttpException {

	private static final long serialVersionUID = 1L;

	public HttpStatusException(int statusCode, String message, Object error, Map<String, List<String>> headerFields) {
		super(statusCode, message, error, headerFields);
	}

	public HttpStatusException(int statusCode, String message, Object error) {
		this(statusCode, message, error, Collections.<String, List<String>>emptyMap());
	}
}
