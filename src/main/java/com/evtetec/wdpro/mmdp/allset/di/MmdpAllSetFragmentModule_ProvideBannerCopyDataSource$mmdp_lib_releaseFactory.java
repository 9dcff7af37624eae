/*
 * Presents an MmdpErrorBannerMessagesDataSource to the graph as a
 * BannerMessagesDataSource<MmdpUiErrors>. get() resolves the concrete data source and lets the
 * module method decide what to return under the generic type.
 */
package com.evtetec.wdpro.mmdp.allset.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors;

import javax.inject.Provider;

public final class MmdpAllSetFragmentModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory implements Factory<BannerMessagesDataSource<MmdpUiErrors>> {
  private final MmdpAllSetFragmentModule module;

  /**
   * The same MmdpErrorBannerMessagesDataSource type also appears as a type argument of the error
   * banner factory injected into MmdpAllSetFragment.
   */
  private final Provider<MmdpErrorBannerMessagesDataSource> dataSourceProvider;

  public MmdpAllSetFragmentModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory(
      MmdpAllSetFragmentModule module,
      Provider<MmdpErrorBannerMessagesDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BannerMessagesDataSource<MmdpUiErrors> get() {
    return provideBannerCopyDataSource$mmdp_lib_release(module, dataSourceProvider.get());
  }

  public static MmdpAllSetFragmentModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory create(
      MmdpAllSetFragmentModule module,
      Provider<MmdpErrorBannerMessagesDataSource> dataSourceProvider) {
    return new MmdpAllSetFragmentModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory(module, dataSourceProvider);
  }

  public static BannerMessagesDataSource<MmdpUiErrors> provideBannerCopyDataSource$mmdp_lib_release(
      MmdpAllSetFragmentModule instance, MmdpErrorBannerMessagesDataSource dataSource) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException,
    // so consumers of BannerMessagesDataSource<MmdpUiErrors> never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerCopyDataSource$mmdp_lib_release(dataSource));
  }
}
