/*
 * Exposes a BrivaNiaViewModel under the base ViewModel type. get() resolves the model provider and
 * hands the instance to the module's provide method, and the static proxy method checks that
 * result for null.
 */
package com.evtetec.wdpro.facilityui;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.facilityui.viewmodels.BrivaNiaViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes BrivaNiaViewModel as a plain ViewModel through the module's provide method.
 */
public final class FacilityUIModule_ProvideBrivaNiaViewModelFactory implements Factory<ViewModel> {
  private final FacilityUIModule module;

  /**
   * Supplies the concrete view model; it is asked again on each get().
   */
  private final Provider<BrivaNiaViewModel> modelProvider;

  public FacilityUIModule_ProvideBrivaNiaViewModelFactory(FacilityUIModule module,
      Provider<BrivaNiaViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, modelProvider);
  }

  public static ViewModel provideInstance(FacilityUIModule module,
      Provider<BrivaNiaViewModel> modelProvider) {
    // A provider without scoping yields a new view model on every call.
    return proxyProvideBrivaNiaViewModel(module, modelProvider.get());
  }

  public static FacilityUIModule_ProvideBrivaNiaViewModelFactory create(FacilityUIModule module,
      Provider<BrivaNiaViewModel> modelProvider) {
    return new FacilityUIModule_ProvideBrivaNiaViewModelFactory(module, modelProvider);
  }

  public static ViewModel proxyProvideBrivaNiaViewModel(FacilityUIModule instance,
      BrivaNiaViewModel model) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // returning null.
    return Preconditions.checkNotNull(
        instance.provideBrivaNiaViewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
