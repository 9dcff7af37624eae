/*
 * Supplies an MmdpLearnMoreContentRepository for injection: it takes an
 * MmdpLearnMoreContentRepositoryImpl from a Provider and passes it through the module's
 * providesLearnMoreContentRepository$mmdp_data_release method. get() performs both steps on every
 * call. The static helper can also be called directly, with a module and an implementation already
 * at hand, and it gets the same null check.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.content.learnmore.MmdpLearnMoreContentRepository;
import com.evtetec.wdpro.mmdp.data.repositories.content.learnmore.MmdpLearnMoreContentRepositoryImpl;

import javax.inject.Provider;

public final class MmdpUiDataRepositoriesModule_ProvidesLearnMoreContentRepository$mmdp_data_releaseFactory implements Factory<MmdpLearnMoreContentRepository> {
    private final MmdpUiDataRepositoriesModule module;
    /**
     * Looked up on each get(), so this Provider decides whether callers share one implementation
     * or get a new one each time.
     */
    private final Provider<MmdpLearnMoreContentRepositoryImpl> implProvider;

    public MmdpUiDataRepositoriesModule_ProvidesLearnMoreContentRepository$mmdp_data_releaseFactory(MmdpUiDataRepositoriesModule module, Provider<MmdpLearnMoreContentRepositoryImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public MmdpLearnMoreContentRepository get() {
        return providesLearnMoreContentRepository$mmdp_data_release(module, implProvider.get());
    }

    /**
     * Static creation point, equivalent to the constructor; nothing is resolved until get() is
     * called.
     */
    public static MmdpUiDataRepositoriesModule_ProvidesLearnMoreContentRepository$mmdp_data_releaseFactory create(MmdpUiDataRepositoriesModule module, Provider<MmdpLearnMoreContentRepositoryImpl> implProvider) {
        return new MmdpUiDataRepositoriesModule_ProvidesLearnMoreContentRepository$mmdp_data_releaseFactory(module, implProvider);
    }

    public static MmdpLearnMoreContentRepository providesLearnMoreContentRepository$mmdp_data_release(MmdpUiDataRepositoriesModule instance, MmdpLearnMoreContentRepositoryImpl impl) {
        // If the module method returns null, the call fails here with a NullPointerException
        // instead of passing null to the consumer.
        return Preconditions.checkNotNullFromProvides(instance.providesLearnMoreContentRepository$mmdp_data_release(impl));
    }
}
