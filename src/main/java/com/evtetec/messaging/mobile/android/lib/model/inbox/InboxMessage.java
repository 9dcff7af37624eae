package com.evtetec.messaging.mobile.android.lib.model.inbox;

public class InboxMessage {

	/**
	 * No setter is shown, so this is null unless assigned elsewhere.
	 */
	private String content;

	/**
	 * Gets the content of an inbox message
	 * @return String containing the content of the message
	 */
	public String getContent() {
		return content;
	}
}
