/*
 * Supplies a FilterViewModel as a plain ViewModel. get() resolves the provider, passes the model
 * to the module's provide method through the static proxy, and refuses a null result.
 */
package com.evtetec.wdpro.facilityui;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.facilityui.viewmodels.FilterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideFilterViewModelFactory implements Factory<ViewModel> {
  private final FacilityUIModule module;

  /**
   * Resolved lazily on each get(), never at construction.
   */
  private final Provider<FilterViewModel> modelProvider;

  public FacilityUIModule_ProvideFilterViewModelFactory(FacilityUIModule module,
      Provider<FilterViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, modelProvider);
  }

  public static ViewModel provideInstance(FacilityUIModule module,
      Provider<FilterViewModel> modelProvider) {
    // The provider is asked once per call, so instances are shared only if the provider itself is
    // scoped.
    return proxyProvideFilterViewModel(module, modelProvider.get());
  }

  public static FacilityUIModule_ProvideFilterViewModelFactory create(FacilityUIModule module,
      Provider<FilterViewModel> modelProvider) {
    return new FacilityUIModule_ProvideFilterViewModelFactory(module, modelProvider);
  }

  public static ViewModel proxyProvideFilterViewModel(FacilityUIModule instance,
      FilterViewModel model) {
    // A null from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideFilterViewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
