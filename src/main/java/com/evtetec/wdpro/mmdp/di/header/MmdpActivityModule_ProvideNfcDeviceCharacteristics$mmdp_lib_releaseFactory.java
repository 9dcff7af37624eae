/*
 * Supplies MmdpDeviceNfcCharacteristics from MmdpActivityModule and takes no other dependencies.
 * get() calls the static provide method with the stored module. That method returns what the
 * module builds and throws NullPointerException if it is null.
 */
package com.evtetec.wdpro.mmdp.di.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.domain.repository.MmdpDeviceNfcCharacteristics;

public final class MmdpActivityModule_ProvideNfcDeviceCharacteristics$mmdp_lib_releaseFactory implements Factory<MmdpDeviceNfcCharacteristics> {
  private final MmdpActivityModule module;


  @Override
  public MmdpDeviceNfcCharacteristics get() {
    return provideNfcDeviceCharacteristics$mmdp_lib_release(module);
  }

  public MmdpActivityModule_ProvideNfcDeviceCharacteristics$mmdp_lib_releaseFactory(MmdpActivityModule module) {
    this.module = module;
  }

  public static MmdpActivityModule_ProvideNfcDeviceCharacteristics$mmdp_lib_releaseFactory create(MmdpActivityModule module) {
    return new MmdpActivityModule_ProvideNfcDeviceCharacteristics$mmdp_lib_releaseFactory(module);
  }

  /**
   * Called on each get(), so whether the same characteristics object comes back each time is up to
   * the module.
   */
  public static MmdpDeviceNfcCharacteristics provideNfcDeviceCharacteristics$mmdp_lib_release(MmdpActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideNfcDeviceCharacteristics$mmdp_lib_release());
  }
}
