/*
 * Exposes an MmdpManagePassesContentCachedRepository as the MmdpManagePassesContentRepository
 * type. The module's providesManagePassesContentRepository$mmdp_data_release method makes that
 * choice. The factory holds the module and a Provider of the cached repository. Each get()
 * resolves the cached repository, passes it to the module method through the static helper and
 * returns the non-null result.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.content.manage.MmdpManagePassesContentCachedRepository;
import com.evtetec.wdpro.mmdp.data.repositories.content.manage.MmdpManagePassesContentRepository;

import javax.inject.Provider;

public final class MmdpUiDataRepositoriesModule_ProvidesManagePassesContentRepository$mmdp_data_releaseFactory implements Factory<MmdpManagePassesContentRepository> {
    private final MmdpUiDataRepositoriesModule module;
    /**
     * Despite the field name, this Provider yields the cached repository class, not an Impl type;
     * that cached object is what the module receives.
     */
    private final Provider<MmdpManagePassesContentCachedRepository> implProvider;

    public MmdpUiDataRepositoriesModule_ProvidesManagePassesContentRepository$mmdp_data_releaseFactory(MmdpUiDataRepositoriesModule module, Provider<MmdpManagePassesContentCachedRepository> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public MmdpManagePassesContentRepository get() {
        // Goes through the static helper, not the module directly, so both routes share one null
        // check.
        return providesManagePassesContentRepository$mmdp_data_release(module, implProvider.get());
    }

    public static MmdpUiDataRepositoriesModule_ProvidesManagePassesContentRepository$mmdp_data_releaseFactory create(MmdpUiDataRepositoriesModule module, Provider<MmdpManagePassesContentCachedRepository> implProvider) {
        return new MmdpUiDataRepositoriesModule_ProvidesManagePassesContentRepository$mmdp_data_releaseFactory(module, implProvider);
    }

    /**
     * Any object the module returns is accepted except null, which causes a NullPointerException.
     */
    public static MmdpManagePassesContentRepository providesManagePassesContentRepository$mmdp_data_release(MmdpUiDataRepositoriesModule instance, MmdpManagePassesContentCachedRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.providesManagePassesContentRepository$mmdp_data_release(repository));
    }
}
