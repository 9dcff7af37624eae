/*
 * One page of inbox message headers, where hasMore tells whether another page follows; both values
 * can only be read here.
 */
package com.evtetec.messaging.mobile.android.lib.model.inbox;

import com.evtetec.messaging.mobile.android.lib.model.Paginable;

import java.util.List;

public class InboxPage implements Paginable<InboxMessageHeader> {
	
	private boolean hasMoreRecords;
	
	public boolean hasMore() {
		return hasMoreRecords;
	}
	
	private List<InboxMessageHeader> records;

	public List<InboxMessageHeader> getMessagesHeaders() {
		return records;
	}

	

}
