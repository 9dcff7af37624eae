/*
 * Supplies the ARNetworkManager binding. Callers get the object that ProxyFactory.createProxy
 * builds from the implementation, not the implementation itself, and the Singleton scope makes the
 * component reuse that one object.
 */
package com.evtetec.wdpro.hkdl_ar_lib;

import com.evtetec.wdpro.hkdl_ar_lib.http.ARNetworkManager;
import com.evtetec.wdpro.hkdl_ar_lib.http.ARNetworkManagerImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ARLibModule {
    @Singleton
    @Provides
    protected ARNetworkManager providesARNetworkManager(final ProxyFactory proxyFactory,
                                                        final ARNetworkManagerImpl arNetworkManagerImpl) {
        return proxyFactory.createProxy(arNetworkManagerImpl);
    }
}
