/*
 * Supplies LocalPackageDataSource instances to Dagger. The constructor stores a provider of the
 * application Context. Each get() pulls a Context from it and hands it to newInstance, which
 * constructs a new data source.
 */
package com.evtetec.hkdlcore.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPackageDataSource_Factory implements Factory<LocalPackageDataSource> {
    private final Provider<Context> applicationContextProvider;

    public LocalPackageDataSource_Factory(Provider<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public LocalPackageDataSource get() {
        // Nothing is cached here, so two get() calls yield two distinct data sources.
        return newInstance(applicationContextProvider.get());
    }

    public static LocalPackageDataSource_Factory create(Provider<Context> applicationContextProvider) {
        return new LocalPackageDataSource_Factory(applicationContextProvider);
    }

    public static LocalPackageDataSource newInstance(Context applicationContext) {
        return new LocalPackageDataSource(applicationContext);
    }
}
