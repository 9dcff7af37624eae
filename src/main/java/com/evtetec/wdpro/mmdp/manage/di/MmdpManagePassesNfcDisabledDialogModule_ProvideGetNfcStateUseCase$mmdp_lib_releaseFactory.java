/*
 * Builds the NFC-state use case for the NFC-disabled dialog by giving the device's NFC
 * characteristics, taken from the provider, to the module's method. The module instance is held
 * for the factory's lifetime, while the characteristics are pulled again on each get(). The
 * module's return is null-checked before it is handed out.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.domain.repository.MmdpDeviceNfcCharacteristics;
import com.evtetec.wdpro.mmdp.domain.usecase.MmdpGetNfcStateUseCase;

import javax.inject.Provider;

public final class MmdpManagePassesNfcDisabledDialogModule_ProvideGetNfcStateUseCase$mmdp_lib_releaseFactory implements Factory<MmdpGetNfcStateUseCase> {
    /**
     * This is resolved in get() rather than at construction, so the characteristics object is
     * obtained only once the use case is actually requested.
     */
    private final Provider<MmdpDeviceNfcCharacteristics> deviceNfcCharacteristicsProvider;
    private final MmdpManagePassesNfcDisabledDialogModule module;

    @Override
    public MmdpGetNfcStateUseCase get() {
        return provideGetNfcStateUseCase$mmdp_lib_release(this.module, this.deviceNfcCharacteristicsProvider.get());
    }

    public MmdpManagePassesNfcDisabledDialogModule_ProvideGetNfcStateUseCase$mmdp_lib_releaseFactory(MmdpManagePassesNfcDisabledDialogModule mmdpManagePassesNfcDisabledDialogModule, Provider<MmdpDeviceNfcCharacteristics> provider) {
        this.module = mmdpManagePassesNfcDisabledDialogModule;
        this.deviceNfcCharacteristicsProvider = provider;
    }

    public static MmdpManagePassesNfcDisabledDialogModule_ProvideGetNfcStateUseCase$mmdp_lib_releaseFactory create(MmdpManagePassesNfcDisabledDialogModule mmdpManagePassesNfcDisabledDialogModule, Provider<MmdpDeviceNfcCharacteristics> provider) {
        return new MmdpManagePassesNfcDisabledDialogModule_ProvideGetNfcStateUseCase$mmdp_lib_releaseFactory(mmdpManagePassesNfcDisabledDialogModule, provider);
    }

    /**
     * This static entry point takes the characteristics directly. It does no work of its own
     * beyond delegating to the module and rejecting a null result with an exception.
     */
    public static MmdpGetNfcStateUseCase provideGetNfcStateUseCase$mmdp_lib_release(MmdpManagePassesNfcDisabledDialogModule mmdpManagePassesNfcDisabledDialogModule, MmdpDeviceNfcCharacteristics mmdpDeviceNfcCharacteristics) {
        return Preconditions.checkNotNullFromProvides(mmdpManagePassesNfcDisabledDialogModule.provideGetNfcStateUseCase$mmdp_lib_release(mmdpDeviceNfcCharacteristics));
    }
}
