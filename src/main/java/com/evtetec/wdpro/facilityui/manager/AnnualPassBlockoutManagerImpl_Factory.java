/*
 * Dagger Factory that builds AnnualPassBlockoutManagerImpl. create stores a Provider for the
 * Context and one for the BlockoutsRepository. get, or the static provideInstance, reads both
 * providers and passes the values to the manager's constructor.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;

import com.evtetec.wdpro.facility.repository.BlockoutsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnualPassBlockoutManagerImpl_Factory implements Factory<AnnualPassBlockoutManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BlockoutsRepository> blockoutsRepositoryProvider;

  public AnnualPassBlockoutManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<BlockoutsRepository> blockoutsRepositoryProvider) {  
    this.contextProvider = contextProvider;
    this.blockoutsRepositoryProvider = blockoutsRepositoryProvider;
  }

  /**
   * Each call builds a new manager and queries both providers again; this factory keeps no
   * instance.
   */
  @Override 
  public AnnualPassBlockoutManagerImpl get() {  
    return provideInstance(contextProvider, blockoutsRepositoryProvider);
  }

  public static AnnualPassBlockoutManagerImpl provideInstance(Provider<Context> contextProvider,
      Provider<BlockoutsRepository> blockoutsRepositoryProvider) {
    // Providers are read in constructor-argument order, Context first.
    return new AnnualPassBlockoutManagerImpl(contextProvider.get(), blockoutsRepositoryProvider.get());
  }

  public static AnnualPassBlockoutManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<BlockoutsRepository> blockoutsRepositoryProvider) {  
    return new AnnualPassBlockoutManagerImpl_Factory(contextProvider, blockoutsRepositoryProvider);
  }
}
