/*
 * Dagger factory that builds a MaintenanceViewModel from two injected providers: each get()
 * resolves the use case and the localization map and hands them to newInstance, which calls the
 * constructor. create() wraps the providers in a factory, and newInstance() lets callers that
 * already hold both values build the view model directly.
 */
package com.evtetec.hkdlcore.views.maintenance;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.domain.MaintenanceUseCase;

import java.util.Map;

import javax.inject.Provider;

public final class MaintenanceViewModel_Factory implements Factory<MaintenanceViewModel> {
  private final Provider<MaintenanceUseCase> maintenanceUseCaseProvider;

  private final Provider<Map<String, String>> localizationsProvider;

  public MaintenanceViewModel_Factory(
      Provider<MaintenanceUseCase> maintenanceUseCaseProvider,
      Provider<Map<String, String>> localizationsProvider) {
    this.maintenanceUseCaseProvider = maintenanceUseCaseProvider;
    this.localizationsProvider = localizationsProvider;
  }

  @Override
  public MaintenanceViewModel get() {
    // Both providers are queried on every call, so whether view models share instances depends on
    // how the providers are scoped.
    return newInstance(maintenanceUseCaseProvider.get(), localizationsProvider.get());
  }

  public static MaintenanceViewModel_Factory create(
      Provider<MaintenanceUseCase> maintenanceUseCaseProvider,
      Provider<Map<String, String>> localizationsProvider) {
    return new MaintenanceViewModel_Factory(maintenanceUseCaseProvider, localizationsProvider);
  }

  public static MaintenanceViewModel newInstance(MaintenanceUseCase maintenanceUseCase,
      Map<String, String> localizations) {
    return new MaintenanceViewModel(maintenanceUseCase, localizations);
  }
}
