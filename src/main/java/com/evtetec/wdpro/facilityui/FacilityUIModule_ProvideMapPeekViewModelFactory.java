/*
 * Returns a MapPeekViewModel under the ViewModel type. get() resolves the provider, and the static
 * proxy method passes the model to the module and null-checks the result.
 */
package com.evtetec.wdpro.facilityui;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.facilityui.viewmodels.MapPeekViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideMapPeekViewModelFactory implements Factory<ViewModel> {
  private final FacilityUIModule module;

  /**
   * Concrete view model source, asked again on every get().
   */
  private final Provider<MapPeekViewModel> modelProvider;

  public FacilityUIModule_ProvideMapPeekViewModelFactory(FacilityUIModule module,
      Provider<MapPeekViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, modelProvider);
  }

  public static ViewModel provideInstance(FacilityUIModule module,
      Provider<MapPeekViewModel> modelProvider) {
    // With an unscoped provider, each call produces a separate view model.
    return proxyProvideMapPeekViewModel(module, modelProvider.get());
  }

  public static FacilityUIModule_ProvideMapPeekViewModelFactory create(FacilityUIModule module,
      Provider<MapPeekViewModel> modelProvider) {
    return new FacilityUIModule_ProvideMapPeekViewModelFactory(module, modelProvider);
  }

  public static ViewModel proxyProvideMapPeekViewModel(FacilityUIModule instance,
      MapPeekViewModel model) {
    // Throws a NullPointerException with this message instead of returning a null view model.
    return Preconditions.checkNotNull(
        instance.provideMapPeekViewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
