/*
 * Builds MmdpManagePassesAnalyticsHelper objects for Dagger from four dependencies: a String
 * calling-class value, an affiliations mapper, a banner messages data source typed to
 * MmdpUiErrors, and an AnalyticsHelper. The constructor only stores the four providers, and
 * nothing is resolved until get runs. get fetches one value from each provider and passes them to
 * newInstance, which calls the helper's constructor.
 */
package com.evtetec.wdpro.mmdp.manage.analytics;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.common.analytics.affiliations.MmdpDigitalPassInformationAnalyticsAffiliationsMapper;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class MmdpManagePassesAnalyticsHelper_Factory implements Factory<MmdpManagePassesAnalyticsHelper> {
  /**
   * Supplies the plain String passed first to the helper's constructor; any Provider<String> fits
   * this slot, so the binding wired in here decides its value.
   */
  private final Provider<String> callingClassProvider;

  private final Provider<MmdpDigitalPassInformationAnalyticsAffiliationsMapper> mapAnalyticsAffiliationsProvider;

  private final Provider<BannerMessagesDataSource<MmdpUiErrors>> bannerMessagesDataSourceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public MmdpManagePassesAnalyticsHelper_Factory(Provider<String> callingClassProvider,
      Provider<MmdpDigitalPassInformationAnalyticsAffiliationsMapper> mapAnalyticsAffiliationsProvider,
      Provider<BannerMessagesDataSource<MmdpUiErrors>> bannerMessagesDataSourceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.callingClassProvider = callingClassProvider;
    this.mapAnalyticsAffiliationsProvider = mapAnalyticsAffiliationsProvider;
    this.bannerMessagesDataSourceProvider = bannerMessagesDataSourceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public MmdpManagePassesAnalyticsHelper get() {
    // Each provider is asked once per call, in the constructor's parameter order, and newInstance
    // then builds a fresh helper, so this factory caches nothing.
    return newInstance(callingClassProvider.get(), mapAnalyticsAffiliationsProvider.get(), bannerMessagesDataSourceProvider.get(), analyticsHelperProvider.get());
  }

  public static MmdpManagePassesAnalyticsHelper_Factory create(
      Provider<String> callingClassProvider,
      Provider<MmdpDigitalPassInformationAnalyticsAffiliationsMapper> mapAnalyticsAffiliationsProvider,
      Provider<BannerMessagesDataSource<MmdpUiErrors>> bannerMessagesDataSourceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new MmdpManagePassesAnalyticsHelper_Factory(callingClassProvider, mapAnalyticsAffiliationsProvider, bannerMessagesDataSourceProvider, analyticsHelperProvider);
  }

  public static MmdpManagePassesAnalyticsHelper newInstance(String callingClass,
      MmdpDigitalPassInformationAnalyticsAffiliationsMapper mapAnalyticsAffiliations,
      BannerMessagesDataSource<MmdpUiErrors> bannerMessagesDataSource, AnalyticsHelper analyticsHelper) {
    // Argument order must match the helper's constructor exactly: calling class, mapper, banner
    // source, then analytics helper.
    return new MmdpManagePassesAnalyticsHelper(callingClass, mapAnalyticsAffiliations, bannerMessagesDataSource, analyticsHelper);
  }
}
