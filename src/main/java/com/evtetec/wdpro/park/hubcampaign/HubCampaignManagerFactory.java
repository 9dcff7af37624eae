/*
 * Builds a HubCampaignViewModel from ten injected dependencies and makes a new view model on each
 * get(). get() pulls one value from every provider in a fixed order and passes them to
 * newInstance, which calls the constructor in that same order. Its HubCampaignDataSource input can
 * come from HubCampaignAuxiliaryDataFactory, which in turn takes the facility and preferences
 * managers, so one get() here can build that whole chain when the providers are plain factories.
 * The AuthenticationManager type is requested here and also by the data source.
 */
package com.evtetec.wdpro.park.hubcampaign;

import android.content.Context;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import app.analytics.SegmentGroupResolver;

import app.glue.AppVersionChecker;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import hub.cards.HubCardMapper;

import branerel.ArcDocumentProviderFlow;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HubCampaignManagerFactory implements dagger.internal.Factory<HubCampaignViewModel>  {
  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SegmentGroupResolver> segmentationHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Supplies a HubCampaignDataSource, the type that HubCampaignAuxiliaryDataFactory produces.
   */
  private final Provider<HubCampaignDataSource> hubCampaignAuxiliaryDataProvider;

  /**
   * A single dispatcher here, unlike the preferences manager factory, which takes separate io and
   * main dispatchers of the same type.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Supplies the HubCardMapper that newInstance passes on as flexMapper.
   */
  private final Provider<HubCardMapper> flexMapperProvider;

  private final Provider<ArcDocumentProviderFlow> arcFlowProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  /**
   * The Context the view model receives as its last constructor argument.
   */
  private final Provider<Context> contextProvider;

  public HubCampaignManagerFactory(Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SegmentGroupResolver> segmentationHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<HubCampaignDataSource> hubCampaignAuxiliaryDataProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<HubCardMapper> flexMapperProvider, Provider<ArcDocumentProviderFlow> arcFlowProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<Context> contextProvider) {
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.segmentationHelperProvider = segmentationHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.hubCampaignAuxiliaryDataProvider = hubCampaignAuxiliaryDataProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.flexMapperProvider = flexMapperProvider;
    this.arcFlowProvider = arcFlowProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HubCampaignViewModel get() {
    // Resolves the providers left to right in this order; an exception from any of them ends the
    // call before the view model exists.
    return newInstance(appVersionUtilsProvider.get(), analyticsHelperProvider.get(), segmentationHelperProvider.get(), authenticationManagerProvider.get(), hubCampaignAuxiliaryDataProvider.get(), coroutineDispatcherProvider.get(), flexMapperProvider.get(), arcFlowProvider.get(), crashHelperProvider.get(), contextProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static HubCampaignManagerFactory create(
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SegmentGroupResolver> segmentationHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<HubCampaignDataSource> hubCampaignAuxiliaryDataProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<HubCardMapper> flexMapperProvider, Provider<ArcDocumentProviderFlow> arcFlowProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<Context> contextProvider) {
    return new HubCampaignManagerFactory(appVersionUtilsProvider, analyticsHelperProvider, segmentationHelperProvider, authenticationManagerProvider, hubCampaignAuxiliaryDataProvider, coroutineDispatcherProvider, flexMapperProvider, arcFlowProvider, crashHelperProvider, contextProvider);
  }

  /**
   * Lets callers that already hold all ten objects build the view model without providers.
   */
  public static HubCampaignViewModel newInstance(AppVersionChecker appVersionUtils,
      AnalyticsHelper analyticsHelper, SegmentGroupResolver segmentationHelper,
      AuthenticationManager authenticationManager,
      HubCampaignDataSource hubCampaignAuxiliaryData, CoroutineDispatcher coroutineDispatcher,
      HubCardMapper flexMapper, ArcDocumentProviderFlow arcFlow, CrashHelper crashHelper,
      Context context) {
    return new HubCampaignViewModel(appVersionUtils, analyticsHelper, segmentationHelper, authenticationManager, hubCampaignAuxiliaryData, coroutineDispatcher, flexMapper, arcFlow, crashHelper, context);
  }
}
