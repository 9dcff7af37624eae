/*
 * Exposes an MmdpPartySelectionContentCachedRepository as the MmdpPartySelectionContentRepository
 * type through the module's providesPartySelectionContentRepository$mmdp_data_release method. The
 * constructor only stores the module and the Provider. Each get() resolves the cached repository,
 * hands it to the module method through the static helper and returns the result once it has
 * passed the non-null check.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentCachedRepository;
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository;

import javax.inject.Provider;

public final class MmdpUiDataRepositoriesModule_ProvidesPartySelectionContentRepository$mmdp_data_releaseFactory implements Factory<MmdpPartySelectionContentRepository> {
    private final MmdpUiDataRepositoriesModule module;
    /**
     * Provider of the cached party-selection repository. Its scoping, not this factory, decides
     * whether repeated get() calls return the same object.
     */
    private final Provider<MmdpPartySelectionContentCachedRepository> implProvider;

    public MmdpUiDataRepositoriesModule_ProvidesPartySelectionContentRepository$mmdp_data_releaseFactory(MmdpUiDataRepositoriesModule module, Provider<MmdpPartySelectionContentCachedRepository> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public MmdpPartySelectionContentRepository get() {
        // Two steps on each call: resolve the cached repository, then run it through the module
        // method. A failure in either step propagates to the caller of get().
        return providesPartySelectionContentRepository$mmdp_data_release(module, implProvider.get());
    }

    public static MmdpUiDataRepositoriesModule_ProvidesPartySelectionContentRepository$mmdp_data_releaseFactory create(MmdpUiDataRepositoriesModule module, Provider<MmdpPartySelectionContentCachedRepository> implProvider) {
        return new MmdpUiDataRepositoriesModule_ProvidesPartySelectionContentRepository$mmdp_data_releaseFactory(module, implProvider);
    }

    /**
     * Wraps the module call in checkNotNullFromProvides, so a null from the module raises a
     * NullPointerException.
     */
    public static MmdpPartySelectionContentRepository providesPartySelectionContentRepository$mmdp_data_release(MmdpUiDataRepositoriesModule instance, MmdpPartySelectionContentCachedRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.providesPartySelectionContentRepository$mmdp_data_release(repository));
    }
}
