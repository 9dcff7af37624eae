/*
 * Reacts to a submitted search by setting the query as the list view's search tag, reloading the
 * list, then clearing search focus.
 */
package com.evtetec.messaging.mobile.android.lib.ui.listener;

import android.widget.SearchView;

import com.evtetec.messaging.mobile.android.lib.ui.BuListView;

/**
 *
 * Class to listen "onSearchSubmit" events
 *
 */
public class OnSearchSubmitListener implements SearchView.OnQueryTextListener {

    /**
     * Both fields must be assigned before any submit.
     */
    BuListView listView;
    SearchView searchView;

    @Override
    public boolean onQueryTextSubmit(String query) {
        listView.setSearchTag(query);
        listView.load();
        searchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }
}
