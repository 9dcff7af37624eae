/*
 * Holds the error entries of a service answer. The list starts empty, so callers can iterate it
 * without a null check. getErrorByCode returns the first entry whose code matches, or null.
 */
package com.evtetec.wdpro.httpclient.authentication.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * The error block of an account/profile service answer.
 */
public class ServiceError implements Serializable {

	private List<ErrorEntry> errors = Collections.emptyList();

	public List<ErrorEntry> getErrors() {
		return errors;
	}

	public ErrorEntry getErrorByCode(String code) {
		for (ErrorEntry entry : errors) {
			// A null code matches no entry, so the method returns null.
			if (code != null && code.equals(entry.getCode())) {
				return entry;
			}
		}
		return null;
	}

	public static class ErrorEntry implements Serializable {
		private String code;
		private String inputName;
		private String developerMessage;

		public String getCode() {
			return code;
		}

		public String getInputName() {
			return inputName;
		}

		public String getDeveloperMessage() {
			return developerMessage;
		}
	}
}
