/*
 * Supplies the DigitalPass interface by resolving a DigitalPassImpl and handing it to the module's
 * provideDigitalPass$mmdp_api_release method. Callers depend only on the interface, while the
 * module decides which object stands behind it. Each get call takes a fresh value from
 * digitalPassImplProvider and asks the module again.
 */
package com.evtetec.wdpro.mmdp.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.api.DigitalPass;
import com.evtetec.wdpro.mmdp.api.DigitalPassImpl;

import javax.inject.Provider;

public final class MmdpDigitalPassModule_ProvideDigitalPass$mmdp_api_releaseFactory implements Factory<DigitalPass> {
  /**
   * The module instance is held because provideDigitalPass$mmdp_api_release is called on it, not
   * statically.
   */
  private final MmdpDigitalPassModule module;

  private final Provider<DigitalPassImpl> digitalPassImplProvider;

  public MmdpDigitalPassModule_ProvideDigitalPass$mmdp_api_releaseFactory(MmdpDigitalPassModule module,
      Provider<DigitalPassImpl> digitalPassImplProvider) {
    this.module = module;
    this.digitalPassImplProvider = digitalPassImplProvider;
  }

  @Override
  public DigitalPass get() {
    return provideDigitalPass$mmdp_api_release(module, digitalPassImplProvider.get());
  }

  public static MmdpDigitalPassModule_ProvideDigitalPass$mmdp_api_releaseFactory create(
      MmdpDigitalPassModule module, Provider<DigitalPassImpl> digitalPassImplProvider) {
    return new MmdpDigitalPassModule_ProvideDigitalPass$mmdp_api_releaseFactory(module, digitalPassImplProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws a NullPointerException
   * instead of passing null on to the caller.
   */
  public static DigitalPass provideDigitalPass$mmdp_api_release(MmdpDigitalPassModule instance,
      DigitalPassImpl digitalPassImpl) {
    // Guards the module's return value.
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalPass$mmdp_api_release(digitalPassImpl));
  }
}
