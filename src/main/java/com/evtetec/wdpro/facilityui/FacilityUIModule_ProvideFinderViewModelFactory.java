/*
 * Provides a FinderViewModel as a plain ViewModel. get() resolves the provider and hands the model
 * through the static proxy method to the module, whose result is null-checked.
 */
package com.evtetec.wdpro.facilityui;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.facilityui.viewmodels.FinderViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideFinderViewModelFactory implements Factory<ViewModel> {
  private final FacilityUIModule module;

  /**
   * Resolved once per get() call, so sharing across calls depends on the provider's scope.
   */
  private final Provider<FinderViewModel> modelProvider;

  public FacilityUIModule_ProvideFinderViewModelFactory(FacilityUIModule module,
      Provider<FinderViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, modelProvider);
  }

  public static ViewModel provideInstance(FacilityUIModule module,
      Provider<FinderViewModel> modelProvider) {
    // Resolves the view model and forwards it together with the module.
    return proxyProvideFinderViewModel(module, modelProvider.get());
  }

  public static FacilityUIModule_ProvideFinderViewModelFactory create(FacilityUIModule module,
      Provider<FinderViewModel> modelProvider) {
    return new FacilityUIModule_ProvideFinderViewModelFactory(module, modelProvider);
  }

  public static ViewModel proxyProvideFinderViewModel(FacilityUIModule instance,
      FinderViewModel model) {
    // A null from the module's provide method raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFinderViewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
