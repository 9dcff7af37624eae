/*
 * Creates UserEventManager instances for Dagger from eight providers. create and the constructor
 * store the providers. get pulls one value from each provider and passes them in a fixed order to
 * newInstance, which calls the constructor. Because get draws fresh values and builds a new
 * manager on every call, this factory itself shares nothing between calls.
 */
package com.evtetec.wdpro.park.user_event;

import android.content.Context;

import app.facility.data.ExperienceSource;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import analytics.AppInstanceId;

import javax.inject.Provider;

import app.sync.DatabaseManager;
import app.welderel.WeldeRelConfig;

public final class UserEventManagerFactory implements Factory<UserEventManager> {
  /**
   * privateDbConfigProvider supplies a WeldeRelConfig and timeProvider supplies a DateUtils; each
   * provider is read only inside get.
   */
  private final Provider<AppInstanceId> appInstanceIdProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<WeldeRelConfig> privateDbConfigProvider;

  private final Provider<AppConfig> parkAppConfigurationProvider;

  private final Provider<ExperienceSource> experienceRepoProvider;

  private final Provider<Context> globalContextProvider;

  private final Provider<DateUtils> timeProvider;

  public UserEventManagerFactory(Provider<AppInstanceId> appInstanceIdProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DatabaseManager> dbManagerProvider, Provider<WeldeRelConfig> privateDbConfigProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<ExperienceSource> experienceRepoProvider,
      Provider<Context> globalContextProvider, Provider<DateUtils> timeProvider) {
    this.appInstanceIdProvider = appInstanceIdProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.privateDbConfigProvider = privateDbConfigProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.experienceRepoProvider = experienceRepoProvider;
    this.globalContextProvider = globalContextProvider;
    this.timeProvider = timeProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, so the same positional order applies.
   */
  public static UserEventManagerFactory create(
      Provider<AppInstanceId> appInstanceIdProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<WeldeRelConfig> privateDbConfigProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<ExperienceSource> experienceRepoProvider, Provider<Context> globalContextProvider,
      Provider<DateUtils> timeProvider) {
    return new UserEventManagerFactory(appInstanceIdProvider, authenticationManagerProvider, dbManagerProvider, privateDbConfigProvider, parkAppConfigurationProvider, experienceRepoProvider, globalContextProvider, timeProvider);
  }

  /**
   * Arguments reach UserEventManager's constructor by position, so this order must match that
   * constructor's parameter list. A change there needs matching changes here and in get.
   */
  public static UserEventManager newInstance(AppInstanceId appInstanceId,
      AuthenticationManager authenticationManager, DatabaseManager dbManager,
      WeldeRelConfig privateDbConfig, AppConfig parkAppConfiguration,
      ExperienceSource experienceRepo, Context globalContext, DateUtils time) {
    return new UserEventManager(appInstanceId, authenticationManager, dbManager, privateDbConfig, parkAppConfiguration, experienceRepo, globalContext, time);
  }

  @Override
  public UserEventManager get() {
    // Every call asks all eight providers for a value, even when a manager has already been built
    // earlier.
    return newInstance(appInstanceIdProvider.get(), authenticationManagerProvider.get(), dbManagerProvider.get(), privateDbConfigProvider.get(), parkAppConfigurationProvider.get(), experienceRepoProvider.get(), globalContextProvider.get(), timeProvider.get());
  }
}
