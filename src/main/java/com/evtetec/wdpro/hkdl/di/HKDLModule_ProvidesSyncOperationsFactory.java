/*
 * Supplies SyncOperationsGroup by handing the SyncOperations instance from groupProvider to
 * HKDLModule.providesSyncOperations. Calls flow from get to provideInstance to
 * proxyProvidesSyncOperations. Only the last of these touches the module, and it refuses a null
 * result by throwing NullPointerException.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.hkdl.sync.SyncOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvidesSyncOperationsFactory implements Factory<SyncOperationsGroup> {
    private final HKDLModule module;

    /**
     * Yields the SyncOperations value that the module method takes as input; the
     * SyncOperationsGroup returned by get comes from that method.
     */
    private final Provider<SyncOperations> groupProvider;

    public HKDLModule_ProvidesSyncOperationsFactory(HKDLModule module, Provider<SyncOperations> groupProvider) 
    {
        this.module = module;
        this.groupProvider = groupProvider;
    }

    @Override
    public SyncOperationsGroup get() 
    {
        return provideInstance(module, groupProvider);
    }

    public static SyncOperationsGroup provideInstance(HKDLModule module, Provider<SyncOperations> groupProvider) 
    {
        return proxyProvidesSyncOperations(module, groupProvider.get());
    }

    public static HKDLModule_ProvidesSyncOperationsFactory create(HKDLModule module, Provider<SyncOperations> groupProvider) 
    {
        return new HKDLModule_ProvidesSyncOperationsFactory(module, groupProvider);
    }

    public static SyncOperationsGroup proxyProvidesSyncOperations(HKDLModule instance, SyncOperations group) 
    {
        return Preconditions.checkNotNull(instance.providesSyncOperations(group), "Cannot return null from a non-@Nullable @Provides method");
    }
}
