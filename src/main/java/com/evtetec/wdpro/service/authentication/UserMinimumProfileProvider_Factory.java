/*
 * Dagger factory that builds UserMinimumProfileProvider from six injected dependencies. It holds
 * one Provider per constructor argument. get asks each Provider for a value and passes the values
 * in constructor order to newInstance. create and newInstance let other code build the factory or
 * the object directly.
 */
package com.evtetec.wdpro.service.authentication;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.httpclient.authentication.UserDataStorage;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import locale.LocaleKey;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

/**
 * Implementing Dagger's Factory lets the component obtain UserMinimumProfileProvider instances
 * through get.
 */
public final class UserMinimumProfileProvider_Factory implements Factory<UserMinimumProfileProvider> {
  /**
   * Each field supplies one constructor argument; whether a Provider returns a shared or a new
   * object is decided by whoever supplies it.
   */
  private final Provider<HttpApiClient> httpApiClientProvider;

  private final Provider<ProfileEnvironment> profileEnvironmentProvider;

  private final Provider<LocaleKey> disneyLocaleProvider;

  private final Provider<DisneyAccountManager> accountManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<UserDataStorage> userDataStorageProvider;

  /**
   * Stores the Providers without calling them, so no dependency is resolved until get runs.
   */
  public UserMinimumProfileProvider_Factory(Provider<HttpApiClient> httpApiClientProvider,
      Provider<ProfileEnvironment> profileEnvironmentProvider, Provider<LocaleKey> disneyLocaleProvider,
      Provider<DisneyAccountManager> accountManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UserDataStorage> userDataStorageProvider) {
    this.httpApiClientProvider = httpApiClientProvider;
    this.profileEnvironmentProvider = profileEnvironmentProvider;
    this.disneyLocaleProvider = disneyLocaleProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.userDataStorageProvider = userDataStorageProvider;
  }

  @Override
  public UserMinimumProfileProvider get() {
    // Calls get on all six Providers on each invocation and returns a new
    // UserMinimumProfileProvider every time; the argument order must match the constructor.
    return newInstance(httpApiClientProvider.get(), profileEnvironmentProvider.get(), disneyLocaleProvider.get(), accountManagerProvider.get(), analyticsHelperProvider.get(), userDataStorageProvider.get());
  }

  /**
   * Static wrapper around the constructor with the same parameter order.
   */
  public static UserMinimumProfileProvider_Factory create(
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<ProfileEnvironment> profileEnvironmentProvider,
      Provider<LocaleKey> disneyLocaleProvider,
      Provider<DisneyAccountManager> accountManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UserDataStorage> userDataStorageProvider) {
    return new UserMinimumProfileProvider_Factory(httpApiClientProvider, profileEnvironmentProvider, disneyLocaleProvider, accountManagerProvider, analyticsHelperProvider, userDataStorageProvider);
  }

  /**
   * Builds the object directly from values that are already resolved, bypassing the Providers.
   */
  public static UserMinimumProfileProvider newInstance(HttpApiClient httpApiClient,
      ProfileEnvironment profileEnvironment, LocaleKey disneyLocale,
      DisneyAccountManager accountManager, AnalyticsHelper analyticsHelper,
      UserDataStorage userDataStorage) {
    return new UserMinimumProfileProvider(httpApiClient, profileEnvironment, disneyLocale, accountManager, analyticsHelper, userDataStorage);
  }
}
