/*
 * A paginated list of BuList entries whose adapter is built from a delivery profile id and a
 * search tag. Call both setters before load(), because createAdapter copies their current values
 * into a new BuListAdapter at that moment.
 */
package com.evtetec.messaging.mobile.android.lib.ui;

import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.BuListAdapter;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.InfiniteScrollAdapter;

public class BuListView extends PaginatedListView<BuList> {

    private String profileId;
    private String searchTag;
    private BuListAdapter buListAdapter;

    public void setDeliveryProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setSearchTag(String tag) {
        searchTag = tag;
    }

    @Override
    protected InfiniteScrollAdapter<BuList> createAdapter() {
        buListAdapter = new BuListAdapter(getContext(), profileId, searchTag);
        return buListAdapter;
    }
}
