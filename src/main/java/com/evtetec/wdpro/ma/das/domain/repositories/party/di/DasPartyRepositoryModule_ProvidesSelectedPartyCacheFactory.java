/*
 * Supplies the DasSelectedPartyCache abstraction by resolving a DasSharedPrefsSelectedPartyCache
 * and passing it to the module's providesSelectedPartyCache method. The module is captured at
 * construction, and the shared-preferences cache is requested from its provider on each get. The
 * module's result is checked for null before it is returned.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.domain.cache.primary.DasSelectedPartyCache;
import com.evtetec.wdpro.ma.das.domain.cache.primary.DasSharedPrefsSelectedPartyCache;

import javax.inject.Provider;

public final class DasPartyRepositoryModule_ProvidesSelectedPartyCacheFactory implements Factory<DasSelectedPartyCache> {
  private final DasPartyRepositoryModule module;

  private final Provider<DasSharedPrefsSelectedPartyCache> selectedPartyCacheProvider;

  public DasPartyRepositoryModule_ProvidesSelectedPartyCacheFactory(
      DasPartyRepositoryModule module,
      Provider<DasSharedPrefsSelectedPartyCache> selectedPartyCacheProvider) {
    this.module = module;
    this.selectedPartyCacheProvider = selectedPartyCacheProvider;
  }

  /**
   * No result is stored here, so each call returns whatever the provider and module yield at that
   * time.
   */
  @Override
  public DasSelectedPartyCache get() {
    return providesSelectedPartyCache(module, selectedPartyCacheProvider.get());
  }

  public static DasPartyRepositoryModule_ProvidesSelectedPartyCacheFactory create(
      DasPartyRepositoryModule module,
      Provider<DasSharedPrefsSelectedPartyCache> selectedPartyCacheProvider) {
    return new DasPartyRepositoryModule_ProvidesSelectedPartyCacheFactory(module, selectedPartyCacheProvider);
  }

  /**
   * Usable without a factory instance. A null from the module triggers a NullPointerException from
   * checkNotNullFromProvides.
   */
  public static DasSelectedPartyCache providesSelectedPartyCache(DasPartyRepositoryModule instance,
      DasSharedPrefsSelectedPartyCache selectedPartyCache) {
    return Preconditions.checkNotNullFromProvides(instance.providesSelectedPartyCache(selectedPartyCache));
  }
}
