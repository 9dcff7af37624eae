/*
 * Holds a message's read state, which is false until setRead is called.
 */
package com.evtetec.messaging.mobile.android.lib.model.inbox;

public class Flags {
	boolean read;

	public void setRead(boolean read) {
		this.read = read;
	}

	public boolean isRead() {
		return read;
	}

	
}
