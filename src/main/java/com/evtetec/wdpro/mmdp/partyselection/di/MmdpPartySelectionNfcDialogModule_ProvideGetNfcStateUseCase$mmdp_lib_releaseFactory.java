/*
 * Supplies the MmdpGetNfcStateUseCase for the party-selection NFC dialog. The module builds it
 * from the MmdpDeviceNfcCharacteristics that deviceNfcCharacteristicsProvider returns on each
 * get(). No use case is cached here, so every get() asks the module again. A null result throws
 * NullPointerException.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.domain.repository.MmdpDeviceNfcCharacteristics;
import com.evtetec.wdpro.mmdp.domain.usecase.MmdpGetNfcStateUseCase;

import javax.inject.Provider;

public final class MmdpPartySelectionNfcDialogModule_ProvideGetNfcStateUseCase$mmdp_lib_releaseFactory implements Factory<MmdpGetNfcStateUseCase> {
  private final MmdpPartySelectionNfcDialogModule module;

  /**
   * Source of the device NFC characteristics. It is asked only when get() runs, not when the
   * factory is created.
   */
  private final Provider<MmdpDeviceNfcCharacteristics> deviceNfcCharacteristicsProvider;

  public MmdpPartySelectionNfcDialogModule_ProvideGetNfcStateUseCase$mmdp_lib_releaseFactory(
      MmdpPartySelectionNfcDialogModule module,
      Provider<MmdpDeviceNfcCharacteristics> deviceNfcCharacteristicsProvider) {
    this.module = module;
    this.deviceNfcCharacteristicsProvider = deviceNfcCharacteristicsProvider;
  }

  @Override
  public MmdpGetNfcStateUseCase get() {
    // The characteristics must be obtained first because they are the module method's input for
    // building the use case.
    return provideGetNfcStateUseCase$mmdp_lib_release(module, deviceNfcCharacteristicsProvider.get());
  }

  public static MmdpPartySelectionNfcDialogModule_ProvideGetNfcStateUseCase$mmdp_lib_releaseFactory create(
      MmdpPartySelectionNfcDialogModule module,
      Provider<MmdpDeviceNfcCharacteristics> deviceNfcCharacteristicsProvider) {
    return new MmdpPartySelectionNfcDialogModule_ProvideGetNfcStateUseCase$mmdp_lib_releaseFactory(
        module, deviceNfcCharacteristicsProvider);
  }

  public static MmdpGetNfcStateUseCase provideGetNfcStateUseCase$mmdp_lib_release(
      MmdpPartySelectionNfcDialogModule module,
      MmdpDeviceNfcCharacteristics deviceNfcCharacteristics) {
    // Stops a null use case from reaching the dialog by throwing NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(module.provideGetNfcStateUseCase$mmdp_lib_release(deviceNfcCharacteristics));
  }
}
