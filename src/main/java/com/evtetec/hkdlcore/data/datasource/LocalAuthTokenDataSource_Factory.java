/*
 * Factory for LocalAuthTokenDataSource, which takes no dependencies. The factory holds no state,
 * so create() hands back one shared instance, while get() still builds a new data source on each
 * call.
 */
package com.evtetec.hkdlcore.data.datasource;

import dagger.internal.Factory;

public final class LocalAuthTokenDataSource_Factory implements Factory<LocalAuthTokenDataSource> {
    @Override
    public LocalAuthTokenDataSource get() {
        return newInstance();
    }

    public static LocalAuthTokenDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LocalAuthTokenDataSource newInstance() {
        return new LocalAuthTokenDataSource();
    }

    /**
     * The holder defers building the shared factory until create() first touches it. The JVM's
     * class-initialization lock ensures only one INSTANCE is ever built.
     */
    private static final class InstanceHolder {
        private static final LocalAuthTokenDataSource_Factory INSTANCE = new LocalAuthTokenDataSource_Factory();
    }
}
