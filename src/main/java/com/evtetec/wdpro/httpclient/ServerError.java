/*
 * Holds an error body parsed from the server: a list of typed errors, empty by default, and a
 * message that package code can set or build directly.
 */
package com.evtetec.wdpro.httpclient;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 
 *	It represents a server error
 *
 */
public class ServerError {

	/**
	 * A list of type identified errors
	 */
	private List<Error> errors = Collections.emptyList();

	/**
	 * The error message returned by the server
	 */
	private String errorMessage;

	public List<Error> getErrors() {
		return errors;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Error error : errors) {
			// Entries are appended with no separator, so several errors render as one run of text.
			sb.append(String.format(Locale.US, "Error - type: %s - message: %s", error.typeId, error.message));
		}
		return sb.toString();

	}

	/**
	 * Assigns both fields exactly as given, replacing the empty-list default even when errors is
	 * null.
	 */
	static ServerError build(String errorMessage, List<Error> errors) {
		ServerError serverError = new ServerError();
		serverError.errorMessage = errorMessage;
		serverError.errors = errors;
		return serverError;
	}

	public static class Error {
		private String typeId;
		private String message;

		public String getTypeId() {
			return typeId;
		}

		public String getMessage() {
			return message;
		}
	}

}
