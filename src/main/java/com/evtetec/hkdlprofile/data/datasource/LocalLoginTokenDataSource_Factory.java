/*
 * Supplies LocalLoginTokenDataSource instances to Dagger. create() wraps a Context provider, and
 * each get() asks that provider for a Context and passes it to newInstance, which calls the
 * constructor directly. Nothing is cached here, so every get() returns a new object.
 */
package com.evtetec.hkdlprofile.data.datasource;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalLoginTokenDataSource_Factory implements Factory<LocalLoginTokenDataSource> {
    private final Provider<Context> applicationContextProvider;

    @Override
    public LocalLoginTokenDataSource get() {
        return newInstance(this.applicationContextProvider.get());
    }

    private LocalLoginTokenDataSource_Factory(Provider<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    public static LocalLoginTokenDataSource_Factory create(Provider<Context> applicationContextProvider) {
        return new LocalLoginTokenDataSource_Factory(applicationContextProvider);
    }

    public static LocalLoginTokenDataSource newInstance(Context context) {
        return new LocalLoginTokenDataSource(context);
    }
}
