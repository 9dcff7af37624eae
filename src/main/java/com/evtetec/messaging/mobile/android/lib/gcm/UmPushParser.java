/*
 * Reads the integer bcastId from a push payload's JSON with Gson. It throws
 * BadBroadcastFormatError for null text, a root that is not an object, a missing bcastId, or a
 * value that fails number conversion. The text is parsed twice, once to validate and once to read.
 */
package com.evtetec.messaging.mobile.android.lib.gcm;

import com.evtetec.messaging.mobile.android.lib.model.errors.BadBroadcastFormatError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class UmPushParser {

	/**
	 * For example, {"bcastId":"42"} yields 42 because Gson converts numeric strings, while
	 * {"bcastId":"x"} throws.
	 */
	public int getBroadcastId(String jsonMessage) {
		if(!isValidUmJson(jsonMessage)) {
			throw new BadBroadcastFormatError();
		}
		JsonParser parser = new JsonParser();
		JsonObject obj = parser.parse(jsonMessage).getAsJsonObject();
		int broadcastId;
		try {
			broadcastId = obj.get("bcastId").getAsInt();
		} catch (NumberFormatException ex) {
			throw new BadBroadcastFormatError();
		} catch (ClassCastException ex) {
			throw new BadBroadcastFormatError();
		}
		return broadcastId;
	}

	/**
	 * Returns false instead of throwing for the cases it checks, but malformed JSON text still
	 * makes parse throw.
	 */
	private boolean isValidUmJson(String object) {
		if(object == null) {
			return false;
		}
		JsonParser parser = new JsonParser();
		JsonElement root = parser.parse(object);
		if(!root.isJsonObject()) {
			return false;
		}
		JsonObject result = root.getAsJsonObject();
		if(result == null || !result.has("bcastId")) {
			return false;
		}
		return true;
	}

}
