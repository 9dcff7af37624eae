/*
 * Supplies a BannerMessagesDataSource typed on MmdpUiErrors by delegating to MmdpLearnMoreModule.
 * get() resolves a MmdpErrorBannerMessagesDataSource from its provider. It passes that, with the
 * stored module, to the static helper, which calls the module method of the same name. The module
 * alone decides which object comes back.
 */
package com.evtetec.wdpro.mmdp.learnmore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors;

import javax.inject.Provider;

public final class MmdpLearnMoreModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory implements Factory<BannerMessagesDataSource<MmdpUiErrors>> {
    /**
     * Fixed at construction, so every get() calls into the same module object.
     */
    private final MmdpLearnMoreModule module;

    private final Provider<MmdpErrorBannerMessagesDataSource> dataSourceProvider;

    public MmdpLearnMoreModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory(MmdpLearnMoreModule module, Provider<MmdpErrorBannerMessagesDataSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public BannerMessagesDataSource<MmdpUiErrors> get() {
        // The data source provider is asked anew on each call, before the module method runs.
        return provideBannerCopyDataSource$mmdp_lib_release(module, dataSourceProvider.get());
    }

    public static MmdpLearnMoreModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory create(MmdpLearnMoreModule module, Provider<MmdpErrorBannerMessagesDataSource> dataSourceProvider) {
        return new MmdpLearnMoreModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory(module, dataSourceProvider);
    }

    public static BannerMessagesDataSource<MmdpUiErrors> provideBannerCopyDataSource$mmdp_lib_release(MmdpLearnMoreModule instance, MmdpErrorBannerMessagesDataSource dataSource) {
        // checkNotNull turns a null result from the module into a NullPointerException here,
        // instead of handing null to whoever asked for the data source.
        return Preconditions.checkNotNull(instance.provideBannerCopyDataSource$mmdp_lib_release(dataSource));
    }
}
