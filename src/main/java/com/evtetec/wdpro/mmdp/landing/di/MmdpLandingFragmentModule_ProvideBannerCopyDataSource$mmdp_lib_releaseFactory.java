/*
 * Binds the generic BannerMessagesDataSource for MmdpUiErrors by handing a concrete
 * MmdpErrorBannerMessagesDataSource to the module, which returns the value to expose under the
 * interface type. Each get() first obtains the concrete source from its provider, then calls the
 * module, then null-checks the result. Code that asks for the generic banner source therefore
 * receives whatever the module builds from the error-specific one.
 */
package com.evtetec.wdpro.mmdp.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors;

import javax.inject.Provider;

public final class MmdpLandingFragmentModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory implements Factory<BannerMessagesDataSource<MmdpUiErrors>> {
    private final MmdpLandingFragmentModule module;
    private final Provider<MmdpErrorBannerMessagesDataSource> dataSourceProvider;

    public MmdpLandingFragmentModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory(MmdpLandingFragmentModule module, Provider<MmdpErrorBannerMessagesDataSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public BannerMessagesDataSource<MmdpUiErrors> get() {
        return provideBannerCopyDataSource$mmdp_lib_release(module, dataSourceProvider.get());
    }

    public static MmdpLandingFragmentModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory create(MmdpLandingFragmentModule module, Provider<MmdpErrorBannerMessagesDataSource> dataSourceProvider) {
        return new MmdpLandingFragmentModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory(module, dataSourceProvider);
    }

    public static BannerMessagesDataSource<MmdpUiErrors> provideBannerCopyDataSource$mmdp_lib_release(MmdpLandingFragmentModule module, MmdpErrorBannerMessagesDataSource dataSource) {
        // The module's result, not the input data source, is what gets checked and returned. A
        // null from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideBannerCopyDataSource$mmdp_lib_release(dataSource));
    }
}
