/*
 * One page of BuList records. getMessagesHeaders returns the same list as getLists, so this page
 * fits the same Paginable contract used by inbox pages.
 */
package com.evtetec.messaging.mobile.android.lib.model.list;

import com.evtetec.messaging.mobile.android.lib.model.Paginable;

import java.util.List;

public class BuListPage implements Paginable<BuList> {

	private boolean hasMoreRecords;

	public boolean hasMore() {
		return hasMoreRecords;
	}

	private List<BuList> records;

	public List<BuList> getLists() {
		return records;
	}

	public void setLists(List<BuList> buLists) {
		this.records = buLists;
	}

	@Override
	public List<BuList> getMessagesHeaders() {
		return getLists();
	}
	
}
