/*
 * Builds HKDLMoreFeatureItemsProvider objects for Dagger from six injected providers: a context,
 * app version utilities, a TeldeRiaRepository, an authentication manager, a badge counter view
 * model and a crash helper. create stores the providers in a new factory, get hands them to the
 * static provideInstance, and provideInstance resolves each provider and passes the results to the
 * constructor in parameter order. The factory keeps no instance of its own, so any reuse or
 * scoping has to come from the providers it was given.
 */
package com.evtetec.wdpro.hkdl;

import android.content.Context;

import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.facility.repository.TeldeRiaRepository;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLMoreFeatureItemsProvider_Factory implements Factory<HKDLMoreFeatureItemsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  /**
   * Supplies the third constructor argument; the field keeps its name as declared even though the
   * constructor parameter type is simply TeldeRiaRepository.
   */
  private final Provider<TeldeRiaRepository> moreTeldeRiaRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<BadgeCounterViewModel> badgeCounterViewModelProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public HKDLMoreFeatureItemsProvider_Factory(Provider<Context> contextProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<TeldeRiaRepository> moreTeldeRiaRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.contextProvider = contextProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.moreTeldeRiaRepositoryProvider = moreTeldeRiaRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.badgeCounterViewModelProvider = badgeCounterViewModelProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public HKDLMoreFeatureItemsProvider get() {
    // Each call goes back through provideInstance, so every get builds a new
    // HKDLMoreFeatureItemsProvider and repeats all six provider lookups.
    return provideInstance(contextProvider, appVersionUtilsProvider,
        moreTeldeRiaRepositoryProvider, authenticationManagerProvider,
        badgeCounterViewModelProvider, crashHelperProvider);
  }

  public static HKDLMoreFeatureItemsProvider provideInstance(
      Provider<Context> contextProvider, Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<TeldeRiaRepository> moreTeldeRiaRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider,
      Provider<CrashHelper> crashHelperProvider) {
    // The providers are resolved here, left to right, on every call; if any of them throws, no
    // object is built and the exception reaches the caller of get.
    return new HKDLMoreFeatureItemsProvider(contextProvider.get(), appVersionUtilsProvider.get(), moreTeldeRiaRepositoryProvider.get(), authenticationManagerProvider.get(), badgeCounterViewModelProvider.get(), crashHelperProvider.get());
  }

  /**
   * Only wraps the given providers without resolving them, so building the factory creates none of
   * the six dependencies.
   */
  public static HKDLMoreFeatureItemsProvider_Factory create(
      Provider<Context> contextProvider, Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<TeldeRiaRepository> moreTeldeRiaRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new HKDLMoreFeatureItemsProvider_Factory(contextProvider, appVersionUtilsProvider, moreTeldeRiaRepositoryProvider, authenticationManagerProvider, badgeCounterViewModelProvider, crashHelperProvider);
  }
}
