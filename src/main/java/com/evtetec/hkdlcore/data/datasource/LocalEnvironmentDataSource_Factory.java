/*
 * Builds LocalEnvironmentDataSource objects from a Context supplied by applicationContextProvider.
 * get() resolves the Context and passes it to newInstance, which calls the constructor, so each
 * call yields a new data source.
 */
package com.evtetec.hkdlcore.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalEnvironmentDataSource_Factory implements Factory<LocalEnvironmentDataSource> {
    private final Provider<Context> applicationContextProvider;

    public LocalEnvironmentDataSource_Factory(Provider<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public LocalEnvironmentDataSource get() {
        // This factory passes on whatever Context the provider returns. Whether it is the
        // application Context is decided by the provider's binding.
        return newInstance(applicationContextProvider.get());
    }

    public static LocalEnvironmentDataSource_Factory create(Provider<Context> applicationContextProvider) {
        return new LocalEnvironmentDataSource_Factory(applicationContextProvider);
    }

    public static LocalEnvironmentDataSource newInstance(Context applicationContext) {
        return new LocalEnvironmentDataSource(applicationContext);
    }
}
