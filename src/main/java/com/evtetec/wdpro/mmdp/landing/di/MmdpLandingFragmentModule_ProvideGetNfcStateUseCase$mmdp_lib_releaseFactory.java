/*
 * Builds MmdpGetNfcStateUseCase through the module from an MmdpDeviceNfcCharacteristics obtained
 * from a provider. Each get() fetches the characteristics first, hands them to the module, and
 * returns the resulting use case only if it is non-null. The factory holds no use case itself, so
 * whether one instance is shared depends on the module and on whatever supplies the provider.
 */
package com.evtetec.wdpro.mmdp.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.domain.repository.MmdpDeviceNfcCharacteristics;
import com.evtetec.wdpro.mmdp.domain.usecase.MmdpGetNfcStateUseCase;

import javax.inject.Provider;

public final class MmdpLandingFragmentModule_ProvideGetNfcStateUseCase$mmdp_lib_releaseFactory implements Factory<MmdpGetNfcStateUseCase> {
    private final MmdpLandingFragmentModule module;
    private final Provider<MmdpDeviceNfcCharacteristics> deviceNfcCharacteristicsProvider;

    public MmdpLandingFragmentModule_ProvideGetNfcStateUseCase$mmdp_lib_releaseFactory(MmdpLandingFragmentModule module, Provider<MmdpDeviceNfcCharacteristics> deviceNfcCharacteristicsProvider) {
        this.module = module;
        this.deviceNfcCharacteristicsProvider = deviceNfcCharacteristicsProvider;
    }

    @Override
    public MmdpGetNfcStateUseCase get() {
        // The characteristics are fetched on each call, so a provider that yields fresh objects
        // gives each use case its own.
        return provideGetNfcStateUseCase$mmdp_lib_release(module, deviceNfcCharacteristicsProvider.get());
    }

    public static MmdpLandingFragmentModule_ProvideGetNfcStateUseCase$mmdp_lib_releaseFactory create(MmdpLandingFragmentModule module, Provider<MmdpDeviceNfcCharacteristics> deviceNfcCharacteristicsProvider) {
        return new MmdpLandingFragmentModule_ProvideGetNfcStateUseCase$mmdp_lib_releaseFactory(module, deviceNfcCharacteristicsProvider);
    }

    public static MmdpGetNfcStateUseCase provideGetNfcStateUseCase$mmdp_lib_release(MmdpLandingFragmentModule module, MmdpDeviceNfcCharacteristics deviceNfcCharacteristics) {
        // A null use case from the module throws NullPointerException here instead of reaching the
        // injection site.
        return Preconditions.checkNotNullFromProvides(module.provideGetNfcStateUseCase$mmdp_lib_release(deviceNfcCharacteristics));
    }
}
