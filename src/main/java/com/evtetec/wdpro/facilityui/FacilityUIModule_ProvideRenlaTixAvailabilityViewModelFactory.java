/*
 * Resolution runs from get() through the static provideInstance, which pulls one
 * RenlaTixAvailabilityViewModel from the provider per call, to the static proxy method. There the
 * module's provide method produces the ViewModel, and a null result is rejected. The module and
 * provider are fixed at construction, either through the constructor or create().
 */
package com.evtetec.wdpro.facilityui;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.facilityui.viewmodels.RenlaTixAvailabilityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes RenlaTixAvailabilityViewModel as a plain ViewModel by handing it to the module's provide
 * method.
 */
public final class FacilityUIModule_ProvideRenlaTixAvailabilityViewModelFactory implements Factory<ViewModel> {
  private final FacilityUIModule module;

  /**
   * Supplies the concrete availability view model; it is resolved lazily on each get().
   */
  private final Provider<RenlaTixAvailabilityViewModel> modelProvider;

  public FacilityUIModule_ProvideRenlaTixAvailabilityViewModelFactory(FacilityUIModule module,
      Provider<RenlaTixAvailabilityViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, modelProvider);
  }

  public static ViewModel provideInstance(FacilityUIModule module,
      Provider<RenlaTixAvailabilityViewModel> modelProvider) {
    return proxyProvideRenlaTixAvailabilityViewModel(module, modelProvider.get());
  }

  /**
   * Static alternative to the constructor; it stores the same two arguments in a new factory.
   */
  public static FacilityUIModule_ProvideRenlaTixAvailabilityViewModelFactory create(
      FacilityUIModule module, Provider<RenlaTixAvailabilityViewModel> modelProvider) {
    return new FacilityUIModule_ProvideRenlaTixAvailabilityViewModelFactory(module, modelProvider);
  }

  public static ViewModel proxyProvideRenlaTixAvailabilityViewModel(FacilityUIModule instance,
      RenlaTixAvailabilityViewModel model) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // null never reaches the caller.
    return Preconditions.checkNotNull(
        instance.provideRenlaTixAvailabilityViewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
