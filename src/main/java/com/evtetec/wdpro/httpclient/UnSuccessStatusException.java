/*
 * Carries the HTTP status, reason phrase, decoded error body and response headers of a failed
 * request as an IOException. Its message combines the code and phrase, for example "(404) Not
 * Found".
 */
package com.evtetec.wdpro.httpclient;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 
 *	Exception thrown when a server request is not successful
 *
 */
public class UnSuccessStatusException extends IOException {

	private static final long serialVersionUID = 1L;

	private final int statusCode;

	private final String message;

	private final Object error;
	
	private Map<String, List<String>> headers;

	public UnSuccessStatusException(int statusCode, String message, Object error, Map<String, List<String>> headerFields) {
		super(String.format(Locale.US, "(%s) %s", statusCode, message));
		this.statusCode = statusCode;
		this.message = message;
		this.error = error;
		this.headers = headerFields;
	}

	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * The HTTP reason phrase of the answer.
	 */
	public String getStatusMessage() {
		return message;
	}

	/**
	 * Casts the stored payload to whatever type the caller expects, so a mismatched type fails
	 * with ClassCastException only where the caller uses the result.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getServiceError() {
		return (T) error;
	}

}
