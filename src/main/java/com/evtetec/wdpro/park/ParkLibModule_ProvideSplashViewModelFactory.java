/*
 * Supplies a SplashViewModel, typed as a plain ViewModel, through Dagger's Factory interface.
 * get() resolves the model from its Provider and hands it to the module's provideSplashViewModel,
 * whose result must not be null.
 */
package com.evtetec.wdpro.park;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.park.splash.SplashViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideSplashViewModelFactory implements Factory<ViewModel> {
  private final ParkLibModule module;

  private final Provider<SplashViewModel> modelProvider;

  public ParkLibModule_ProvideSplashViewModelFactory(ParkLibModule module,
      Provider<SplashViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Asks the provider for the model on every call and then applies the module method; this class
   * keeps nothing between calls.
   */
  public static ViewModel provideInstance(ParkLibModule module,
      Provider<SplashViewModel> modelProvider) {
    return proxyProvideSplashViewModel(module, modelProvider.get());
  }

  public static ParkLibModule_ProvideSplashViewModelFactory create(ParkLibModule module,
      Provider<SplashViewModel> modelProvider) {
    return new ParkLibModule_ProvideSplashViewModelFactory(module, modelProvider);
  }

  public static ViewModel proxyProvideSplashViewModel(ParkLibModule instance,
      SplashViewModel model) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing back null.
    return Preconditions.checkNotNull(instance.provideSplashViewModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
