/*
 * Builds MyDayUtils objects for Dagger from eight providers. The constructor or create stores the
 * providers; get forwards them to provideInstance, which pulls one value from each and passes them
 * in a fixed order to the MyDayUtils constructor. newMyDayUtils performs the same construction for
 * callers that already hold the eight values. Every path ends in new MyDayUtils, so the factory
 * keeps no built instance between calls.
 */
package com.evtetec.wdpro.virtualqueue.ui.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer;

import app.shared.core.common.ParkAppConfiguration;
import app.shared.core.data.repository.FacilityRepository;
import app.shared.core.data.repository.FacilityStatusRepository;
import app.shared.core.data.repository.SchedulesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The eight fields are final and hold providers only, never resolved values.
 */
public final class MyDayUtils_Factory implements Factory<MyDayUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<VirtualQueueThemer> vqThemerProvider;

  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<FacilityStatusRepository> facilityStatusRepositoryProvider;

  private final Provider<SchedulesRepository> schedulesRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Stores the providers as given without calling them, so nothing is resolved until get. Null
   * providers are not rejected here and would fail later inside provideInstance.
   */
  public MyDayUtils_Factory(
      Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<VirtualQueueThemer> vqThemerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<FacilityStatusRepository> facilityStatusRepositoryProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.contextProvider = contextProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.vqThemerProvider = vqThemerProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.facilityStatusRepositoryProvider = facilityStatusRepositoryProvider;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  /**
   * Each call runs the full construction, so two calls yield two distinct MyDayUtils objects. The
   * dependencies inside them may still be the same objects when their providers return shared
   * instances.
   */
  @Override
  public MyDayUtils get() {
    return provideInstance(
        contextProvider,
        parkAppConfigurationProvider,
        vqThemerProvider,
        facilityRepositoryProvider,
        facilityStatusRepositoryProvider,
        schedulesRepositoryProvider,
        sharedPreferencesProvider,
        authenticationManagerProvider);
  }

  /**
   * Static so it can run without a factory instance. Java evaluates arguments left to right, so
   * the providers are asked in the listed order, Context first and AuthenticationManager last. If
   * one get throws, no MyDayUtils is built and the values already obtained are simply dropped.
   */
  public static MyDayUtils provideInstance(
      Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<VirtualQueueThemer> vqThemerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<FacilityStatusRepository> facilityStatusRepositoryProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new MyDayUtils(
        contextProvider.get(),
        parkAppConfigurationProvider.get(),
        vqThemerProvider.get(),
        facilityRepositoryProvider.get(),
        facilityStatusRepositoryProvider.get(),
        schedulesRepositoryProvider.get(),
        sharedPreferencesProvider.get(),
        authenticationManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the argument order is the same.
   */
  public static MyDayUtils_Factory create(
      Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<VirtualQueueThemer> vqThemerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<FacilityStatusRepository> facilityStatusRepositoryProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new MyDayUtils_Factory(
        contextProvider,
        parkAppConfigurationProvider,
        vqThemerProvider,
        facilityRepositoryProvider,
        facilityStatusRepositoryProvider,
        schedulesRepositoryProvider,
        sharedPreferencesProvider,
        authenticationManagerProvider);
  }

  /**
   * Skips providers and hands ready values straight to the constructor. The argument order must
   * match the MyDayUtils constructor, the same order provideInstance uses, because the arguments
   * are passed by position.
   */
  public static MyDayUtils newMyDayUtils(
      Context context,
      ParkAppConfiguration parkAppConfiguration,
      VirtualQueueThemer vqThemer,
      FacilityRepository facilityRepository,
      FacilityStatusRepository facilityStatusRepository,
      SchedulesRepository schedulesRepository,
      SharedPreferences sharedPreferences,
      AuthenticationManager authenticationManager) {
    return new MyDayUtils(
        context,
        parkAppConfiguration,
        vqThemer,
        facilityRepository,
        facilityStatusRepository,
        schedulesRepository,
        sharedPreferences,
        authenticationManager);
  }
}
