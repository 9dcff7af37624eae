/*
 * Creates a LocalFileDataSource on each get() call, passing it the Context that contextProvider
 * returns at that moment. create() and the constructor only store the provider.
 */
package com.evtetec.hkdlcore.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalFileDataSource_Factory implements Factory<LocalFileDataSource> {
    private final Provider<Context> contextProvider;

    public LocalFileDataSource_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalFileDataSource get() {
        return newInstance(contextProvider.get());
    }

    public static LocalFileDataSource_Factory create(Provider<Context> contextProvider) {
        return new LocalFileDataSource_Factory(contextProvider);
    }

    /**
     * Static path for callers that already hold a Context and do not need the provider.
     */
    public static LocalFileDataSource newInstance(Context context) {
        return new LocalFileDataSource(context);
    }
}
