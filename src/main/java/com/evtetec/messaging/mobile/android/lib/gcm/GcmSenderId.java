/*
 * Single constant whose name holds the placeholder sender id text.
 */
package com.evtetec.messaging.mobile.android.lib.gcm;

public enum GcmSenderId {

	NOSENDERID("NO_GCM_SENDER_ID");

	private String name;

	GcmSenderId(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

}
