/*
 * Supplies a LinkedGuestUtils by passing a Context and an AppConfig, each resolved from its own
 * provider, to VQCommonModules.provideVirtualQueueLinkedGuestUtils$virtual_queue_lib_release.
 * get() fetches both values and calls the static provide method, which invokes the module and
 * rejects null. Apart from the module and the two providers set once in the constructor, the class
 * holds no state.
 */
package com.evtetec.wdpro.virtualqueue.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.virtualqueue.ui.common.LinkedGuestUtils;

import javax.inject.Provider;

public final class VQCommonModules_ProvideVirtualQueueLinkedGuestUtils$virtual_queue_lib_releaseFactory implements Factory<LinkedGuestUtils> {
  private final VQCommonModules module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> parkAppConfigurationProvider;

  public VQCommonModules_ProvideVirtualQueueLinkedGuestUtils$virtual_queue_lib_releaseFactory(
      VQCommonModules module, Provider<Context> contextProvider,
      Provider<AppConfig> parkAppConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
  }

  @Override
  public LinkedGuestUtils get() {
    // The Context is fetched before the AppConfig, and both are fetched afresh on each call; this
    // class caches no LinkedGuestUtils.
    return provideVirtualQueueLinkedGuestUtils$virtual_queue_lib_release(module, contextProvider.get(), parkAppConfigurationProvider.get());
  }

  public static VQCommonModules_ProvideVirtualQueueLinkedGuestUtils$virtual_queue_lib_releaseFactory create(
      VQCommonModules module, Provider<Context> contextProvider,
      Provider<AppConfig> parkAppConfigurationProvider) {
    return new VQCommonModules_ProvideVirtualQueueLinkedGuestUtils$virtual_queue_lib_releaseFactory(module, contextProvider, parkAppConfigurationProvider);
  }

  public static LinkedGuestUtils provideVirtualQueueLinkedGuestUtils$virtual_queue_lib_release(
      VQCommonModules instance, Context context, AppConfig parkAppConfiguration) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null LinkedGuestUtils.
    return Preconditions.checkNotNullFromProvides(instance.provideVirtualQueueLinkedGuestUtils$virtual_queue_lib_release(context, parkAppConfiguration));
  }
}
