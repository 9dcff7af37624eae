/*
 * Exposes the provideBannerCopyDataSource$mmdp_lib_release method of MmdpManagePassesModule as a
 * Dagger factory for BannerMessagesDataSource<MmdpUiErrors>. get fetches an
 * MmdpErrorBannerMessagesDataSource from the stored provider and hands it, together with the
 * module instance, to the static provider method, which calls the module.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors;

import javax.inject.Provider;

public final class MmdpManagePassesModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory implements Factory<BannerMessagesDataSource<MmdpUiErrors>> {
  private final MmdpManagePassesModule module;

  private final Provider<MmdpErrorBannerMessagesDataSource> dataSourceProvider;

  public MmdpManagePassesModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory(
      MmdpManagePassesModule module, Provider<MmdpErrorBannerMessagesDataSource> implProvider) {
    this.module = module;
    // The field name differs from the constructor parameter implProvider, but both refer to the
    // same provider of the concrete data source.
    this.dataSourceProvider = implProvider;
  }

  @Override
  public BannerMessagesDataSource<MmdpUiErrors> get() {
    return provideBannerCopyDataSource$mmdp_lib_release(module, dataSourceProvider.get());
  }

  public static MmdpManagePassesModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory create(
      MmdpManagePassesModule module, Provider<MmdpErrorBannerMessagesDataSource> implProvider) {
    return new MmdpManagePassesModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory(module, implProvider);
  }

  public static BannerMessagesDataSource<MmdpUiErrors> provideBannerCopyDataSource$mmdp_lib_release(
      MmdpManagePassesModule instance, MmdpErrorBannerMessagesDataSource impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing data source fails here instead of later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerCopyDataSource$mmdp_lib_release(impl));
  }
}
