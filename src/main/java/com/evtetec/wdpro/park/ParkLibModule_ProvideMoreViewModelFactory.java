/*
 * Supplies a MoreViewModel, typed as a plain ViewModel, through Dagger's Factory interface. get()
 * resolves the model from its Provider and hands it to the module's provideMoreViewModel, whose
 * result must not be null.
 */
package com.evtetec.wdpro.park;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.park.morescreen.viewmodels.MoreViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideMoreViewModelFactory implements Factory<ViewModel> {
  private final ParkLibModule module;

  private final Provider<MoreViewModel> modelProvider;

  public ParkLibModule_ProvideMoreViewModelFactory(ParkLibModule module,
      Provider<MoreViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Asks the provider for the model on every call and then applies the module method, so this
   * class keeps no ViewModel between calls.
   */
  public static ViewModel provideInstance(ParkLibModule module,
      Provider<MoreViewModel> modelProvider) {
    return proxyProvideMoreViewModel(module, modelProvider.get());
  }

  public static ParkLibModule_ProvideMoreViewModelFactory create(ParkLibModule module,
      Provider<MoreViewModel> modelProvider) {
    return new ParkLibModule_ProvideMoreViewModelFactory(module, modelProvider);
  }

  public static ViewModel proxyProvideMoreViewModel(ParkLibModule instance, MoreViewModel model) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideMoreViewModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
