package com.evtetec.hkdlar;

/**
 * The AR feature's configuration as the app's module builds it: the app's provider of the AR
 * screens' navigation entries.
 */
public class HKDLARConfiguration {

    private final HKDLARNavEntriesBuilderProviderImpl navEntriesBuilderProvider;

    public HKDLARConfiguration(HKDLARNavEntriesBuilderProviderImpl navEntriesBuilderProvider) {
        this.navEntriesBuilderProvider = navEntriesBuilderProvider;
    }
}
