/*
 * Supplies MmdpNfcDisabledAlertEligibilityRepository, the type bound for NFC dialog eligibility,
 * from MmdpActivityModule. get() forwards the stored module to the static provide method. That
 * method returns the module's repository after a null check that throws NullPointerException.
 */
package com.evtetec.wdpro.mmdp.di.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.nfc.MmdpNfcDisabledAlertEligibilityRepository;

public final class MmdpActivityModule_ProvideNfcDialogEligibility$mmdp_lib_releaseFactory implements Factory<MmdpNfcDisabledAlertEligibilityRepository> {
  private final MmdpActivityModule module;


  @Override
  public MmdpNfcDisabledAlertEligibilityRepository get() {
    return provideNfcDialogEligibility$mmdp_lib_release(module);
  }

  /**
   * Only the module is stored, and the repository is requested anew from it on each get().
   */
  public MmdpActivityModule_ProvideNfcDialogEligibility$mmdp_lib_releaseFactory(MmdpActivityModule module) {
    this.module = module;
  }

  public static MmdpActivityModule_ProvideNfcDialogEligibility$mmdp_lib_releaseFactory create(MmdpActivityModule module) {
    return new MmdpActivityModule_ProvideNfcDialogEligibility$mmdp_lib_releaseFactory(module);
  }

  public static MmdpNfcDisabledAlertEligibilityRepository provideNfcDialogEligibility$mmdp_lib_release(MmdpActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideNfcDialogEligibility$mmdp_lib_release());
  }
}
