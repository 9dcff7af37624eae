/*
 * Constructs LocalPreferenceDataSource from a Context. get() asks contextProvider for the Context
 * on each call and passes it to newInstance, so every call returns a newly constructed data
 * source.
 */
package com.evtetec.hkdlcore.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPreferenceDataSource_Factory implements Factory<LocalPreferenceDataSource> {
    private final Provider<Context> contextProvider;

    public LocalPreferenceDataSource_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalPreferenceDataSource get() {
        // The factory stores only the provider, never a Context, so the Context lookup is repeated
        // on every call.
        return newInstance(contextProvider.get());
    }

    public static LocalPreferenceDataSource_Factory create(Provider<Context> contextProvider) {
        return new LocalPreferenceDataSource_Factory(contextProvider);
    }

    public static LocalPreferenceDataSource newInstance(Context context) {
        return new LocalPreferenceDataSource(context);
    }
}
