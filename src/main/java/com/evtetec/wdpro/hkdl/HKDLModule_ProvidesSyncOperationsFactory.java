/*
 * Exposes the HKDL SyncOperations as the commons SyncOperationsGroup type. Each get resolves a
 * SyncOperations and hands it to HKDLModule.providesSyncOperations, returning what the module
 * gives back after a null check.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.hkdl.sync.SyncOperations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvidesSyncOperationsFactory implements Factory<SyncOperationsGroup> {
  private final HKDLModule module;
  /**
   * Supplies the SyncOperations instance that the module receives as its input.
   */
  private final Provider<SyncOperations> groupProvider;

  public HKDLModule_ProvidesSyncOperationsFactory(HKDLModule module, Provider<SyncOperations> groupProvider) {
    assert module != null;
    this.module = module;
    assert groupProvider != null;
    this.groupProvider = groupProvider;
  }

  @Override
  public SyncOperationsGroup get() {
    SyncOperationsGroup provided = module.providesSyncOperations(groupProvider.get());
    // A null group from the module fails here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SyncOperationsGroup> create(HKDLModule module, Provider<SyncOperations> groupProvider) {
    return new HKDLModule_ProvidesSyncOperationsFactory(module, groupProvider);
  }
}
