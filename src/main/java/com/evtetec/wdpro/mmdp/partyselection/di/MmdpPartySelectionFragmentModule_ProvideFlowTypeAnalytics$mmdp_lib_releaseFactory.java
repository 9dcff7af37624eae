/*
 * Assembles MmdpPartySelectionAnalyticsHelper through the module's
 * provideFlowTypeAnalytics$mmdp_lib_release method. Five inputs come from separate Providers: a
 * calling-class String, an affiliations mapper, a banner messages data source, an AnalyticsHelper
 * and a pass mapper. The Providers are stored at construction and read only inside get(), so
 * nothing is built until a helper is requested. The static method passes the values in the order
 * the module method expects and rejects a null result.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.common.analytics.affiliations.MmdpAnalyticsAffiliationsMapper;
import com.evtetec.wdpro.mmdp.common.mapper.MmdpUiPassToAnalyticsPassMapper;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors;
import com.evtetec.wdpro.mmdp.partyselection.analytics.MmdpPartySelectionAnalyticsHelper;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class MmdpPartySelectionFragmentModule_ProvideFlowTypeAnalytics$mmdp_lib_releaseFactory implements Factory<MmdpPartySelectionAnalyticsHelper> {
  private final MmdpPartySelectionFragmentModule module;

  /**
   * Read on each get(); its value becomes the first argument after the module.
   */
  private final Provider<String> callingClassProvider;

  private final Provider<MmdpAnalyticsAffiliationsMapper> mapAnalyticsAffiliationsProvider;

  private final Provider<BannerMessagesDataSource<MmdpUiErrors>> bannerMessagesDataSourceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<MmdpUiPassToAnalyticsPassMapper> analyticsPassMapperProvider;

  /**
   * The constructor only stores the providers and calls none of them, so a failing dependency
   * surfaces on the first get(), not when the factory is built.
   */
  public MmdpPartySelectionFragmentModule_ProvideFlowTypeAnalytics$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module, Provider<String> callingClassProvider,
      Provider<MmdpAnalyticsAffiliationsMapper> mapAnalyticsAffiliationsProvider,
      Provider<BannerMessagesDataSource<MmdpUiErrors>> bannerMessagesDataSourceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<MmdpUiPassToAnalyticsPassMapper> analyticsPassMapperProvider) {
    this.module = module;
    this.callingClassProvider = callingClassProvider;
    this.mapAnalyticsAffiliationsProvider = mapAnalyticsAffiliationsProvider;
    this.bannerMessagesDataSourceProvider = bannerMessagesDataSourceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.analyticsPassMapperProvider = analyticsPassMapperProvider;
  }

  @Override
  public MmdpPartySelectionAnalyticsHelper get() {
    // All five providers are read on every call, in this order: calling class, affiliations
    // mapper, banner data source, analytics helper, pass mapper. A provider that throws stops the
    // call before the module method runs.
    return provideFlowTypeAnalytics$mmdp_lib_release(module, callingClassProvider.get(), mapAnalyticsAffiliationsProvider.get(), bannerMessagesDataSourceProvider.get(), analyticsHelperProvider.get(), analyticsPassMapperProvider.get());
  }

  public static MmdpPartySelectionFragmentModule_ProvideFlowTypeAnalytics$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module, Provider<String> callingClassProvider,
      Provider<MmdpAnalyticsAffiliationsMapper> mapAnalyticsAffiliationsProvider,
      Provider<BannerMessagesDataSource<MmdpUiErrors>> bannerMessagesDataSourceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<MmdpUiPassToAnalyticsPassMapper> analyticsPassMapperProvider) {
    return new MmdpPartySelectionFragmentModule_ProvideFlowTypeAnalytics$mmdp_lib_releaseFactory(module, callingClassProvider, mapAnalyticsAffiliationsProvider, bannerMessagesDataSourceProvider, analyticsHelperProvider, analyticsPassMapperProvider);
  }

  /**
   * Lets callers that already hold the five values build the helper without Provider wrappers. A
   * null result from the module throws a NullPointerException through checkNotNullFromProvides.
   */
  public static MmdpPartySelectionAnalyticsHelper provideFlowTypeAnalytics$mmdp_lib_release(
      MmdpPartySelectionFragmentModule instance, String callingClass,
      MmdpAnalyticsAffiliationsMapper mapAnalyticsAffiliations,
      BannerMessagesDataSource<MmdpUiErrors> bannerMessagesDataSource,
      AnalyticsHelper analyticsHelper,
      MmdpUiPassToAnalyticsPassMapper analyticsPassMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlowTypeAnalytics$mmdp_lib_release(callingClass, mapAnalyticsAffiliations, bannerMessagesDataSource, analyticsHelper, analyticsPassMapper));
  }
}
