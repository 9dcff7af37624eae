/*
 * Holds static provider methods for shared Commons objects such as the event bus, the remote
 * config client and the reachability monitor. The sticky bus binding depends on the plain Bus
 * binding. The remote config client is built by proxying an injected RemoteConfigApiClientImpl.
 */
package com.evtetec.wdpro.commons.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClient;
import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClientImpl;
import com.evtetec.wdpro.commons.managers.ILocaleManager;
import com.evtetec.wdpro.commons.managers.LocaleManagerWrapper;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityUrlProvider;
import app.viewmodel2.ViewModelFactory2;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.squareup.otto.Bus;
import com.squareup.otto.StickyEventBus;

import java.util.Map;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Provides common dependencies.
 */
public abstract class CommonsModule {
    @Singleton
    static Bus provideBus() {
        // The Bus binding is a StickyEventBus so that provideStickyBus can cast it, and both types
        // then resolve to the same singleton.
        return new StickyEventBus();
    }

    @Singleton
    static StickyEventBus provideStickyBus(Bus bus) {
        return (StickyEventBus) bus;
    }

    @Singleton
    static RemoteConfigApiClient provideRemoteConfigApiClient(
            ProxyFactory proxyFactory, RemoteConfigApiClientImpl impl
    ) {
        // Callers receive the proxy returned by ProxyFactory rather than the implementation
        // itself.
        return proxyFactory.createProxy(impl);
    }

    @Singleton
    static ReachabilityMonitor provideReachabilityMonitor(
            Context ctx, Bus bus, CommonsEnvironment environment, ReachabilityUrlProvider reachabilityUrlProvider
    ) {
        return new ReachabilityMonitor(ctx, bus, reachabilityUrlProvider);
    }

    @Singleton
    static ViewModelProvider.Factory provideViewModelFactory(
            @Named("view_models")
            Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        // Each view model class maps to its provider, taken from the map named view_models.
        return new ViewModelFactory2(providers);
    }

    static ILocaleManager provideLocaleManager() {
        return new LocaleManagerWrapper();
    }

}
