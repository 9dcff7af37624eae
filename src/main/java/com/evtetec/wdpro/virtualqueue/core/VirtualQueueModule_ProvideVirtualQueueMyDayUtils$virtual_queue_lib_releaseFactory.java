/*
 * Supplies MyDayUtils objects to the dependency graph by delegating to VirtualQueueModule. The
 * constructor or create() stores the module and eight providers. Each get() pulls one value from
 * every provider and passes them, in parameter order, to the static proxy. The proxy calls the
 * module's provider method and throws if it returns null. provideInstance does the same work
 * without a factory object, taking the providers as arguments. Nothing is cached here, so every
 * call fetches each dependency again and repeats the module call.
 */
package com.evtetec.wdpro.virtualqueue.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer;
import com.evtetec.wdpro.virtualqueue.ui.common.MyDayUtils;

import e.d.a.d.ParkAppConfiguration;
import e.d.a.h.e.FacilityRepository;
import e.d.a.h.e.FacilityStatusRepository;
import e.d.a.h.e.SchedulesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VirtualQueueModule_ProvideVirtualQueueMyDayUtils$virtual_queue_lib_releaseFactory implements Factory<MyDayUtils> {
  /**
   * Receiver for every provider-method call; it is held for the factory's lifetime and is never
   * replaced.
   */
  private final VirtualQueueModule module;

  /**
   * Providers are stored unresolved and are only asked for values when get() runs, so building the
   * factory builds none of the dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<VirtualQueueThemer> vqThemerProvider;

  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<FacilityStatusRepository> facilityStatusRepositoryProvider;

  private final Provider<SchedulesRepository> schedulesRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Arguments are stored without any check, so a null module or provider shows up only later, as a
   * NullPointerException when get() first touches it.
   */
  public VirtualQueueModule_ProvideVirtualQueueMyDayUtils$virtual_queue_lib_releaseFactory(
      VirtualQueueModule module, Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<VirtualQueueThemer> vqThemerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<FacilityStatusRepository> facilityStatusRepositoryProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.vqThemerProvider = vqThemerProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.facilityStatusRepositoryProvider = facilityStatusRepositoryProvider;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public MyDayUtils get() {
    // Java evaluates these arguments left to right, so the providers are called in the order
    // listed. If one of them throws, the later providers are skipped and the module method is
    // never reached.
    return proxyProvideVirtualQueueMyDayUtils$virtual_queue_lib_release(
        module, 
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
   * Static construction path with the same effect as the public constructor; it adds no checks and
   * no caching.
   */
  public static VirtualQueueModule_ProvideVirtualQueueMyDayUtils$virtual_queue_lib_releaseFactory create(VirtualQueueModule module,
      Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<VirtualQueueThemer> vqThemerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<FacilityStatusRepository> facilityStatusRepositoryProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {   
    return new VirtualQueueModule_ProvideVirtualQueueMyDayUtils$virtual_queue_lib_releaseFactory(module, contextProvider, parkAppConfigurationProvider, vqThemerProvider, facilityRepositoryProvider, facilityStatusRepositoryProvider, schedulesRepositoryProvider, sharedPreferencesProvider, authenticationManagerProvider);
  }

  /**
   * Builds one instance straight from the given providers, with the same resolution order and null
   * check as get(), for callers that hold providers but no factory.
   */
  public static MyDayUtils provideInstance(VirtualQueueModule module,
      Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<VirtualQueueThemer> vqThemerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<FacilityStatusRepository> facilityStatusRepositoryProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return proxyProvideVirtualQueueMyDayUtils$virtual_queue_lib_release(module, contextProvider.get(), parkAppConfigurationProvider.get(), vqThemerProvider.get(), facilityRepositoryProvider.get(), facilityStatusRepositoryProvider.get(), schedulesRepositoryProvider.get(), sharedPreferencesProvider.get(), authenticationManagerProvider.get());
  }

  /** Calls the module's provider method and rejects a null result. */
  public static MyDayUtils proxyProvideVirtualQueueMyDayUtils$virtual_queue_lib_release(
      VirtualQueueModule instance, Context context,
      ParkAppConfiguration parkAppConfiguration, VirtualQueueThemer vqThemer,
      FacilityRepository facilityRepository, FacilityStatusRepository facilityStatusRepository,
      SchedulesRepository schedulesRepository,
      SharedPreferences sharedPreferences,
      AuthenticationManager authenticationManager) {
    // checkNotNull hands a non-null result back unchanged and otherwise throws a
    // NullPointerException with this message. As a result, get() never yields null to a consumer.
    return Preconditions.checkNotNull(instance.provideVirtualQueueMyDayUtils$virtual_queue_lib_release(context, parkAppConfiguration, vqThemer, facilityRepository, facilityStatusRepository, schedulesRepository, sharedPreferences, authenticationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
