package com.evtetec.wdpro.service.business;

/**
 * Enum used to separate between our known groups into "My Family" group or "Guest Passes" group
 */
public enum   GuestLocatorGroupsType {
	GUEST_PASSES("GUEST_PASSES"),
	MY_FAMILY("MY_FAMILY");
	
	/**
	 * Each item type string is the same as its constant's name.
	 */
	private String itemType;
	GuestLocatorGroupsType(String itemType){
		this.itemType = itemType;
	}
	public String getItemType() {
		return itemType;
	}
}
