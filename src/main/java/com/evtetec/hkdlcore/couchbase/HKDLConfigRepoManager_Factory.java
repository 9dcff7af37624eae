/*
 * Dagger factory that builds a new HKDLConfigRepoManager from an HKDLConfigInfoRepository on each
 * get(). create() only wraps the repository provider. newInstance() does the construction, so both
 * the provider path and direct callers go through the same constructor call.
 */
package com.evtetec.hkdlcore.couchbase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLConfigRepoManager_Factory implements Factory<HKDLConfigRepoManager> {
    private final Provider<HKDLConfigInfoRepository> configInfoRepositoryProvider;

    public HKDLConfigRepoManager_Factory(Provider<HKDLConfigInfoRepository> configInfoRepositoryProvider) {
        this.configInfoRepositoryProvider = configInfoRepositoryProvider;
    }

    @Override
    public HKDLConfigRepoManager get() {
        // The repository is fetched per call. Its scoping, not this factory, decides whether
        // managers share one repository.
        return newInstance(configInfoRepositoryProvider.get());
    }

    public static HKDLConfigRepoManager_Factory create(Provider<HKDLConfigInfoRepository> configInfoRepositoryProvider) {
        return new HKDLConfigRepoManager_Factory(configInfoRepositoryProvider);
    }

    public static HKDLConfigRepoManager newInstance(HKDLConfigInfoRepository configInfoRepository) {
        return new HKDLConfigRepoManager(configInfoRepository);
    }
}
