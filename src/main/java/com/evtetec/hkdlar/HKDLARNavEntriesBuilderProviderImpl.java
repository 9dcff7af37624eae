package com.evtetec.hkdlar;

import javax.inject.Inject;

/**
 * The app's provider of the AR feature's navigation entries, which the app's module hands to the
 * AR configuration. Nothing in the app asks it for an entry yet.
 */
public class HKDLARNavEntriesBuilderProviderImpl {

    @Inject
    public HKDLARNavEntriesBuilderProviderImpl() {
    }
}
