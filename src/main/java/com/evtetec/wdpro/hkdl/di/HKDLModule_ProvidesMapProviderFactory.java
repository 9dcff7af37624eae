/*
 * Supplies a BaseMapProvider to the injection graph by calling HKDLModule.providesMapProvider with
 * a secret config, a real map provider and a fake map provider. get hands its stored module and
 * providers to the static provideInstance. provideInstance resolves each Provider and passes the
 * plain values to proxyProvidesMapProvider. That method makes the module call and turns a null
 * result into an error.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.baidu.BaiduMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.baidu.FakeBaiduMapProvider;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvidesMapProviderFactory implements Factory<BaseMapProvider> {
    private HKDLModule module;

    private Provider<ParkLibSecretConfig> secretConfigProvider;

    private Provider<BaiduMapProvider> mapProvider;

    private Provider<FakeBaiduMapProvider> fakeMapProvider;

    public HKDLModule_ProvidesMapProviderFactory(HKDLModule module, Provider<ParkLibSecretConfig> secretConfigProvider, Provider<BaiduMapProvider> mapProvider, Provider<FakeBaiduMapProvider> fakeMapProvider) 
    {
        this.module = module;
        this.secretConfigProvider = secretConfigProvider;
        this.mapProvider = mapProvider;
        this.fakeMapProvider = fakeMapProvider;
    }

    @Override
    public BaseMapProvider get() 
    {
        return provideInstance(module, secretConfigProvider, mapProvider, fakeMapProvider);
    }

    public static BaseMapProvider provideInstance(HKDLModule module, Provider<ParkLibSecretConfig> secretConfigProvider, Provider<BaiduMapProvider> mapProvider, Provider<FakeBaiduMapProvider> fakeMapProvider) 
    {
        // The three get calls run on every request, so both the real and the fake map provider are
        // obtained each time, whichever one the module returns; any caching depends on how those
        // providers are scoped.
        return proxyProvidesMapProvider(module, secretConfigProvider.get(), mapProvider.get(), fakeMapProvider.get());
    }

    public static BaseMapProvider proxyProvidesMapProvider(HKDLModule instance, ParkLibSecretConfig secretConfig, BaiduMapProvider mapProvider, FakeBaiduMapProvider fakeMapProvider) 
    {
        return Preconditions.checkNotNull(instance.providesMapProvider(secretConfig, mapProvider, fakeMapProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
