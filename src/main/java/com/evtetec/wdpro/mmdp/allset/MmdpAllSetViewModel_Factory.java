/*
 * Builds MmdpAllSetViewModel instances for the dependency graph from six providers: content
 * repository, view-type factory, themes cache, enrollment-flow completion cache, analytics helper
 * and screen-navigation helper. get() resolves each provider and passes the results to
 * newInstance, which calls the view model's constructor. create, get and newInstance thus form one
 * path from stored providers to a finished view model.
 */
package com.evtetec.wdpro.mmdp.allset;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.allset.adapter.MmdpAllSetViewTypeFactory;
import com.evtetec.wdpro.mmdp.allset.analytics.MmdpAllSetAnalyticsHelper;
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper;
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentFlowCompletionCache;
import com.evtetec.wdpro.mmdp.data.repositories.content.allset.MmdpAllSetContentRepository;
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache;

import javax.inject.Provider;

public final class MmdpAllSetViewModel_Factory implements Factory<MmdpAllSetViewModel> {
  private final Provider<MmdpAllSetContentRepository> allSetRepositoryProvider;

  private final Provider<MmdpAllSetViewTypeFactory> allSetViewTypeFactoryProvider;

  private final Provider<MmdpThemesCache> themesCacheProvider;

  private final Provider<MmdpEnrollmentFlowCompletionCache> flowCompletionCacheProvider;

  private final Provider<MmdpAllSetAnalyticsHelper> allSetAnalyticsHelperProvider;

  private final Provider<ScreenNavigationHelper> screenNavigationHelperProvider;

  public MmdpAllSetViewModel_Factory(
      Provider<MmdpAllSetContentRepository> allSetRepositoryProvider,
      Provider<MmdpAllSetViewTypeFactory> allSetViewTypeFactoryProvider,
      Provider<MmdpThemesCache> themesCacheProvider,
      Provider<MmdpEnrollmentFlowCompletionCache> flowCompletionCacheProvider,
      Provider<MmdpAllSetAnalyticsHelper> allSetAnalyticsHelperProvider,
      Provider<ScreenNavigationHelper> screenNavigationHelperProvider) {
    this.allSetRepositoryProvider = allSetRepositoryProvider;
    this.allSetViewTypeFactoryProvider = allSetViewTypeFactoryProvider;
    this.themesCacheProvider = themesCacheProvider;
    this.flowCompletionCacheProvider = flowCompletionCacheProvider;
    this.allSetAnalyticsHelperProvider = allSetAnalyticsHelperProvider;
    this.screenNavigationHelperProvider = screenNavigationHelperProvider;
  }

  /**
   * Calls every provider in constructor-parameter order on each call and always returns a newly
   * constructed view model; nothing is cached here.
   */
  @Override
  public MmdpAllSetViewModel get() {
    return newInstance(allSetRepositoryProvider.get(), allSetViewTypeFactoryProvider.get(), themesCacheProvider.get(), flowCompletionCacheProvider.get(), allSetAnalyticsHelperProvider.get(), screenNavigationHelperProvider.get());
  }

  /**
   * Only stores the six providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public static MmdpAllSetViewModel_Factory create(
      Provider<MmdpAllSetContentRepository> allSetRepositoryProvider,
      Provider<MmdpAllSetViewTypeFactory> allSetViewTypeFactoryProvider,
      Provider<MmdpThemesCache> themesCacheProvider,
      Provider<MmdpEnrollmentFlowCompletionCache> flowCompletionCacheProvider,
      Provider<MmdpAllSetAnalyticsHelper> allSetAnalyticsHelperProvider,
      Provider<ScreenNavigationHelper> screenNavigationHelperProvider) {
    return new MmdpAllSetViewModel_Factory(allSetRepositoryProvider, allSetViewTypeFactoryProvider, themesCacheProvider, flowCompletionCacheProvider, allSetAnalyticsHelperProvider, screenNavigationHelperProvider);
  }

  /**
   * Builds the view model from ready instances with no Provider involved. The argument order must
   * match the view model's constructor, and no argument is checked for null here.
   */
  public static MmdpAllSetViewModel newInstance(
      MmdpAllSetContentRepository allSetRepository,
      MmdpAllSetViewTypeFactory allSetViewTypeFactory, MmdpThemesCache themesCache,
      MmdpEnrollmentFlowCompletionCache flowCompletionCache,
      MmdpAllSetAnalyticsHelper allSetAnalyticsHelper,
      ScreenNavigationHelper screenNavigationHelper) {
    return new MmdpAllSetViewModel(allSetRepository, allSetViewTypeFactory, themesCache, flowCompletionCache, allSetAnalyticsHelper, screenNavigationHelper);
  }
}
