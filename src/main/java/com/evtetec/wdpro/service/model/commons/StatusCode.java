/*
 * Maps integer codes to a small set of constants, with UNKNOWN (value -1) as the result for any
 * code not listed, both through findCode and through the Gson deserializer.
 */
package com.evtetec.wdpro.service.model.commons;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/** Status Code mapping to HTTP. */
public enum StatusCode {
	OK(200),
	Internal_Server_Error(500),
	UNKNOWN(-1);

	private final int statusCodeValue;

	private StatusCode(int statusCodeValue) {
		this.statusCodeValue = statusCodeValue;
	}

	/**
	 * Linear scan over all constants. For example, findCode(500) returns Internal_Server_Error,
	 * findCode(404) matches nothing and returns UNKNOWN, and findCode(-1) matches UNKNOWN
	 * directly.
	 */
	public static StatusCode findCode(int value) {
		StatusCode result = UNKNOWN;
		
		for (StatusCode code : StatusCode.values()) {
			if (code.getStatusCodeValue() == value) {
				return code;
			}
		}

		return result;
	}
	
	public int getStatusCodeValue() {
		return statusCodeValue;
	}

	/** Deserializer for Status Code. */
	public static class StatusCodedDeserializer implements JsonDeserializer<StatusCode> {

		@Override
		public StatusCode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// A JSON element that cannot be read as a number makes getAsInt throw rather than
			// yield UNKNOWN.
			int value = json.getAsInt();
			if (OK.getStatusCodeValue() == value) {
				return OK;
			} else if (Internal_Server_Error.getStatusCodeValue() == value) {
				return Internal_Server_Error;
			} else {
				// Every value other than 200 and 500 ends here, including -1, which gives the same
				// results as findCode.
				return UNKNOWN;
			}
		}

	}
}
