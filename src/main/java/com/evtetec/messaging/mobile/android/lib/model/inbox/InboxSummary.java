/*
 * Read-only flag telling whether the guest is forbidden to delete inbox messages.
 */
package com.evtetec.messaging.mobile.android.lib.model.inbox;

public class InboxSummary {

	private boolean deleteByGuestForbidden;
	
	public boolean isDeleteByGuestForbidden(){
		return deleteByGuestForbidden;
	}

}
