/*
 * Supplies a FacilityUiCallback<?> by handing a FacilityUiCallbackDefault from its provider to
 * FacilityUiModule.provideFacilityRouter. The module chooses the callback it returns.
 */
package app.dashboard.res;

import app.facilities.ui.FacilityUiCallback;

import javax.inject.Provider;

public final class ValueSourceFactory implements dagger.internal.Factory<FacilityUiCallback<?>> {
  private final Provider<FacilityUiCallback.FacilityUiCallbackDefault> defaultProvider;

  private final FacilityUiModule module;

  public ValueSourceFactory(FacilityUiModule module,
      Provider<FacilityUiCallback.FacilityUiCallbackDefault> defaultProvider) {
    this.module = module;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public FacilityUiCallback<?> get() {
    // defaultProvider.get() runs on every call, so the module sees whatever instance that provider
    // yields each time.
    return provideValueSource(module, defaultProvider.get());
  }

  public static ValueSourceFactory create(FacilityUiModule module,
      Provider<FacilityUiCallback.FacilityUiCallbackDefault> defaultProvider) {
    return new ValueSourceFactory(module, defaultProvider);
  }

  public static FacilityUiCallback<?> provideValueSource(FacilityUiModule module,
      FacilityUiCallback.FacilityUiCallbackDefault defaultCallback) {
    // The default callback goes straight to provideFacilityRouter, and a null return becomes a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFacilityRouter(defaultCallback));
  }
}
