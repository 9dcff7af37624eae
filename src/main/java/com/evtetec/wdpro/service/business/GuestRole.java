/*
 * Maps each guest role constant to the string getGuestRole returns, PARTICIPANT or OWNER.
 */
package com.evtetec.wdpro.service.business;

/**
 * GuestRole enum
 */
public enum GuestRole {
	PARTICIPANT_GUEST_ROLE("PARTICIPANT"),

	OWNER_GUEST_ROLE("OWNER");

	private String role;

	GuestRole(String role) {
		this.role = role;
	}

	public String getGuestRole() {
		return role;
	}
}
