/*
 * Factory for HKDLARNavEntriesBuilderProviderImpl, which takes no dependencies. create() returns
 * one shared factory, created lazily by the InstanceHolder class-loading idiom. get() still builds
 * a new instance on every call.
 */
package com.evtetec.hkdlar;

import dagger.internal.Factory;

public final class HKDLARNavEntriesBuilderProviderImpl_Factory implements Factory<HKDLARNavEntriesBuilderProviderImpl> {

    private static final class InstanceHolder {
        private static final HKDLARNavEntriesBuilderProviderImpl_Factory INSTANCE = new HKDLARNavEntriesBuilderProviderImpl_Factory();
    }

    @Override // javax.inject.Provider
    public HKDLARNavEntriesBuilderProviderImpl get() {
        return newInstance();
    }

    public static HKDLARNavEntriesBuilderProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HKDLARNavEntriesBuilderProviderImpl newInstance() {
        return new HKDLARNavEntriesBuilderProviderImpl();
    }
}
