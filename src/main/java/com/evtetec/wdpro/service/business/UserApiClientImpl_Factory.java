/*
 * Creates UserApiClientImpl from eight collaborators: HTTP client, profile environment, date
 * utilities, auth configuration, locale key, authentication manager, analytics helper and user
 * data storage. The factory holds one provider per collaborator. get() forwards them all to
 * provideInstance, which calls get() on each and passes the results by position to the
 * constructor. newUserApiClientImpl does the same construction for callers that already hold the
 * values, and create only wraps the factory constructor.
 */
package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.UserDataStorage;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import locale.LocaleKey;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

public final class UserApiClientImpl_Factory implements Factory<UserApiClientImpl> {
  /**
   * All eight provider fields are final and set once by the constructor. They are listed in the
   * same order here, in the constructor, in create and in provideInstance, and that is the order
   * the UserApiClientImpl constructor expects.
   */
  private final Provider<HttpApiClient> httpApiClientProvider;


  private final Provider<ProfileEnvironment> environmentProvider;

  /**
   * Named timeProvider but supplies the DateUtils. It feeds the clock parameter of the constructor.
   */
  private final Provider<DateUtils> timeProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Supplies the LocaleKey passed as the locale argument.
   */
  private final Provider<LocaleKey> disneyLocaleProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<UserDataStorage> userDataStorageProvider;

  /**
   * No argument is checked for null, so a missing provider only shows up as a NullPointerException
   * the first time get() runs.
   */
  public UserApiClientImpl_Factory(
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<ProfileEnvironment> environmentProvider,
      Provider<DateUtils> timeProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<LocaleKey> disneyLocaleProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UserDataStorage> userDataStorageProvider) {
    this.httpApiClientProvider = httpApiClientProvider;
    this.environmentProvider = environmentProvider;
    this.timeProvider = timeProvider;
    this.authConfigProvider = authConfigProvider;
    this.disneyLocaleProvider = disneyLocaleProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.userDataStorageProvider = userDataStorageProvider;
  }

  @Override
  public UserApiClientImpl get() {
    // Each call builds a fresh UserApiClientImpl, with no caching in this class. Two calls give
    // two clients, which may still share collaborators if their providers return shared objects.
    return provideInstance(
        httpApiClientProvider,
        environmentProvider,
        timeProvider,
        authConfigProvider,
        disneyLocaleProvider,
        authenticationManagerProvider,
        analyticsHelperProvider,
        userDataStorageProvider);
  }

  public static UserApiClientImpl_Factory create(
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<ProfileEnvironment> environmentProvider,
      Provider<DateUtils> timeProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<LocaleKey> disneyLocaleProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UserDataStorage> userDataStorageProvider) {
    return new UserApiClientImpl_Factory(
        httpApiClientProvider, environmentProvider, timeProvider, authConfigProvider, disneyLocaleProvider, authenticationManagerProvider, analyticsHelperProvider, userDataStorageProvider);
  }

  /**
   * Skips the providers entirely, so a client can be built from values the caller already holds.
   * The eight parameters follow the constructor's order.
   */
  public static UserApiClientImpl newUserApiClientImpl(
      HttpApiClient httpApiClient,
      ProfileEnvironment environment,
      DateUtils clock,
      AuthConfig config,
      LocaleKey locale,
      AuthenticationManager manager,
      AnalyticsHelper analyticsHelper,
      UserDataStorage storage) {
    return new UserApiClientImpl(
        httpApiClient, environment, clock, config, locale, manager, analyticsHelper, storage);
  }

  public static UserApiClientImpl provideInstance(
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<ProfileEnvironment> environmentProvider,
      Provider<DateUtils> timeProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<LocaleKey> disneyLocaleProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UserDataStorage> userDataStorageProvider) {
    // Java evaluates these get() calls left to right, so the providers are asked in the listed
    // order, HTTP client first and user data storage last. A provider that throws stops
    // construction before the later providers are touched.
    return new UserApiClientImpl(
        httpApiClientProvider.get(),
        environmentProvider.get(),
        timeProvider.get(),
        authConfigProvider.get(),
        disneyLocaleProvider.get(),
        authenticationManagerProvider.get(),
        analyticsHelperProvider.get(),
        userDataStorageProvider.get());
  }
}
