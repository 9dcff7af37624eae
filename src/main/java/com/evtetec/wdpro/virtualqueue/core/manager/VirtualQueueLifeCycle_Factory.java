/*
 * Creates VirtualQueueLifeCycle objects whose two dependencies, an AuthenticationManager and an
 * AppConfigManager, are passed as Lazy wrappers instead of values. get wraps each stored provider
 * with DoubleCheck.lazy, so neither dependency is built when the lifecycle object is made. Each is
 * fetched on its first Lazy.get and then reused by that wrapper.
 */
package com.evtetec.wdpro.virtualqueue.core.manager;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

import app.facility4.AppConfigManager;

public final class VirtualQueueLifeCycle_Factory implements Factory<VirtualQueueLifeCycle> {
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    /**
     * This provider supplies the AppConfigManager, and the name vendomatic is kept all the way
     * through to newInstance.
     */
    private final Provider<AppConfigManager> vendomaticProvider;

    public VirtualQueueLifeCycle_Factory(Provider<AuthenticationManager> provider, Provider<AppConfigManager> provider2) {
        this.authenticationManagerProvider = provider;
        this.vendomaticProvider = provider2;
    }

    @Override // javax.inject.Provider
    public VirtualQueueLifeCycle get() {
        // Each get makes a fresh pair of Lazy wrappers, so two lifecycle objects share a cached
        // value only if the provider itself is scoped.
        return newInstance(DoubleCheck.lazy(this.authenticationManagerProvider), DoubleCheck.lazy(this.vendomaticProvider));
    }

    public static VirtualQueueLifeCycle_Factory create(Provider<AuthenticationManager> provider, Provider<AppConfigManager> provider2) {
        return new VirtualQueueLifeCycle_Factory(provider, provider2);
    }

    public static VirtualQueueLifeCycle newInstance(Lazy<AuthenticationManager> authenticationManager, Lazy<AppConfigManager> vendomatic) {
        return new VirtualQueueLifeCycle(authenticationManager, vendomatic);
    }
}
