package com.evtetec.wdpro.park;

import android.content.Intent;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;

/**
 * Provides navigation entries for FinderActivity
 *
 */
public interface FinderNavigationEntriesProvider {

    /**
     * Provides one navigation entry to start the app.
     *
     * @param intent the incoming intent
     * @return the navigation entry
     */
    public IntentNavigationEntry getNavigationEntryFromSplash(Intent intent);

}
