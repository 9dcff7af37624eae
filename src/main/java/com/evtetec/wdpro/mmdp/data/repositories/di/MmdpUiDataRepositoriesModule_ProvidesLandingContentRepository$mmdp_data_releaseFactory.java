/*
 * Supplies an MmdpLandingContentRepository for injection by passing an
 * MmdpLandingContentRepositoryImpl to the module's
 * providesLandingContentRepository$mmdp_data_release method and returning what that method gives
 * back. The factory keeps the module and the implementation Provider from construction. On each
 * get() it asks the Provider for an implementation and then calls the static helper, which refuses
 * a null result.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.content.landing.MmdpLandingContentRepository;
import com.evtetec.wdpro.mmdp.data.repositories.content.landing.MmdpLandingContentRepositoryImpl;

import javax.inject.Provider;

public final class MmdpUiDataRepositoriesModule_ProvidesLandingContentRepository$mmdp_data_releaseFactory implements Factory<MmdpLandingContentRepository> {
    /**
     * The module instance whose method chooses the object exposed as the repository; every get()
     * call goes through this same instance.
     */
    private final MmdpUiDataRepositoriesModule module;
    private final Provider<MmdpLandingContentRepositoryImpl> implProvider;

    public MmdpUiDataRepositoriesModule_ProvidesLandingContentRepository$mmdp_data_releaseFactory(MmdpUiDataRepositoriesModule module, Provider<MmdpLandingContentRepositoryImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public MmdpLandingContentRepository get() {
        // The implementation is fetched here, at call time, not when the factory is built. A
        // Provider that creates objects lazily, or once per call, therefore has that behaviour on
        // every get().
        return providesLandingContentRepository$mmdp_data_release(module, implProvider.get());
    }

    public static MmdpUiDataRepositoriesModule_ProvidesLandingContentRepository$mmdp_data_releaseFactory create(MmdpUiDataRepositoriesModule module, Provider<MmdpLandingContentRepositoryImpl> implProvider) {
        return new MmdpUiDataRepositoriesModule_ProvidesLandingContentRepository$mmdp_data_releaseFactory(module, implProvider);
    }

    public static MmdpLandingContentRepository providesLandingContentRepository$mmdp_data_release(MmdpUiDataRepositoriesModule instance, MmdpLandingContentRepositoryImpl impl) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null never reaches the injection site.
        return Preconditions.checkNotNullFromProvides(instance.providesLandingContentRepository$mmdp_data_release(impl));
    }
}
