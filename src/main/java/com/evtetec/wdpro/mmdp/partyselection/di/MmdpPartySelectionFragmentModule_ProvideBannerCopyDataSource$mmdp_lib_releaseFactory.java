/*
 * Exposes the module's provideBannerCopyDataSource$mmdp_lib_release method as a Dagger Factory for
 * BannerMessagesDataSource<MmdpUiErrors>. The module instance is fixed at construction. The
 * MmdpErrorBannerMessagesDataSource argument is pulled from its Provider on every get() and handed
 * to the module method, whose result is returned.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors;

import javax.inject.Provider;

public final class MmdpPartySelectionFragmentModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory implements Factory<BannerMessagesDataSource<MmdpUiErrors>> {
  private final MmdpPartySelectionFragmentModule module;

  private final Provider<MmdpErrorBannerMessagesDataSource> dataSourceProvider;

  public MmdpPartySelectionFragmentModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module,
      Provider<MmdpErrorBannerMessagesDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BannerMessagesDataSource<MmdpUiErrors> get() {
    // The provider is read here, not in the constructor, so building the factory does not build
    // the data source.
    return provideBannerCopyDataSource$mmdp_lib_release(module, dataSourceProvider.get());
  }

  public static MmdpPartySelectionFragmentModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module,
      Provider<MmdpErrorBannerMessagesDataSource> dataSourceProvider) {
    return new MmdpPartySelectionFragmentModule_ProvideBannerCopyDataSource$mmdp_lib_releaseFactory(module, dataSourceProvider);
  }

  public static BannerMessagesDataSource<MmdpUiErrors> provideBannerCopyDataSource$mmdp_lib_release(
      MmdpPartySelectionFragmentModule instance,
      MmdpErrorBannerMessagesDataSource dataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerCopyDataSource$mmdp_lib_release(dataSource));
  }
}
