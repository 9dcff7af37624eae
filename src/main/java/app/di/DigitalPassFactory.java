/*
 * Binds the DigitalPass interface through DigitalPassModule.provideDigitalPass, whose only input
 * is a DisabledDigitalPass instance. get() resolves that instance each time and returns whatever
 * the module picks, failing with NullPointerException on null.
 */
package app.di;

import com.evtetec.wdpro.mmdp.api.DigitalPass;

import onboarding2.DisabledDigitalPass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DigitalPassFactory implements Factory<DigitalPass> {
  private final DigitalPassModule module;

  /**
   * The disabled pass is the only dependency, so this binding can build only from it. The module
   * decides whether it is returned as is.
   */
  private final Provider<DisabledDigitalPass> digitalPassNoOpProvider;

  public DigitalPassFactory(DigitalPassModule module,
      Provider<DisabledDigitalPass> digitalPassNoOpProvider) {
    this.module = module;
    this.digitalPassNoOpProvider = digitalPassNoOpProvider;
  }

  public static DigitalPassFactory create(DigitalPassModule module,
      Provider<DisabledDigitalPass> digitalPassNoOpProvider) {
    return new DigitalPassFactory(module, digitalPassNoOpProvider);
  }

  public static DigitalPass provideDigitalPass(DigitalPassModule instance, DisabledDigitalPass digitalPassNoOp) {
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalPass(digitalPassNoOp));
  }

  @Override
  public DigitalPass get() {
    return provideDigitalPass(module, digitalPassNoOpProvider.get());
  }
}
