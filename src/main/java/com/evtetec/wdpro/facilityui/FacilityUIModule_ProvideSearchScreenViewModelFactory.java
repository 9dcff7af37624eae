/*
 * Supplies a SearchScreenViewModel as a plain ViewModel by passing it through the module's provide
 * method. get() resolves the provider once per call, and the static proxy method rejects a null
 * result from the module.
 */
package com.evtetec.wdpro.facilityui;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.facilityui.search.SearchScreenViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideSearchScreenViewModelFactory implements Factory<ViewModel> {
  private final FacilityUIModule module;

  /**
   * Concrete search view model source, asked again on every get().
   */
  private final Provider<SearchScreenViewModel> modelProvider;

  public FacilityUIModule_ProvideSearchScreenViewModelFactory(FacilityUIModule module,
      Provider<SearchScreenViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, modelProvider);
  }

  public static ViewModel provideInstance(FacilityUIModule module,
      Provider<SearchScreenViewModel> modelProvider) {
    // The provider is resolved here, so a failure to build the view model surfaces before the
    // module is called.
    return proxyProvideSearchScreenViewModel(module, modelProvider.get());
  }

  public static FacilityUIModule_ProvideSearchScreenViewModelFactory create(FacilityUIModule module,
      Provider<SearchScreenViewModel> modelProvider) {
    return new FacilityUIModule_ProvideSearchScreenViewModelFactory(module, modelProvider);
  }

  public static ViewModel proxyProvideSearchScreenViewModel(FacilityUIModule instance,
      SearchScreenViewModel model) {
    // A null return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSearchScreenViewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
