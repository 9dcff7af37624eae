/*
 * Builds a RemoteFileDataSource around a CommonResourceService. Each get() fetches the service
 * from its provider and passes it to newInstance, which calls the data source constructor.
 * create() is the static way to build the factory from that provider.
 */
package com.evtetec.hkdlcore.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.services.CommonResourceService;

import javax.inject.Provider;

public final class RemoteFileDataSource_Factory implements Factory<RemoteFileDataSource> {
    private final Provider<CommonResourceService> commonResourceServiceProvider;

    public RemoteFileDataSource_Factory(Provider<CommonResourceService> commonResourceServiceProvider) {
        this.commonResourceServiceProvider = commonResourceServiceProvider;
    }

    @Override
    public RemoteFileDataSource get() {
        // Each call returns a new RemoteFileDataSource. Whether the underlying service is shared
        // depends on how its provider is scoped.
        return newInstance(commonResourceServiceProvider.get());
    }

    public static RemoteFileDataSource_Factory create(Provider<CommonResourceService> commonResourceServiceProvider) {
        return new RemoteFileDataSource_Factory(commonResourceServiceProvider);
    }

    public static RemoteFileDataSource newInstance(CommonResourceService commonResourceService) {
        return new RemoteFileDataSource(commonResourceService);
    }
}
