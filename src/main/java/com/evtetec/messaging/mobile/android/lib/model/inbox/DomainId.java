/*
 * Single-constant enum whose getName returns a fixed string that differs from the constant's own
 * name().
 */
package com.evtetec.messaging.mobile.android.lib.model.inbox;

public enum DomainId {
	NODOMAINID("NO_INBOX_DOMAIN_ID");
	
	private String name;
	
	private DomainId(final String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
