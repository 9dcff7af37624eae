/*
 * Builds MmdpChangeThemeViewModel objects from five dependencies: a design content repository, the
 * themes cache, the design category models factory, an analytics helper and a crash helper.
 * Providers are stored at construction. Each get call resolves all five in that order and passes
 * them positionally to the view model constructor through newInstance. No instance is kept, so
 * repeated get calls produce separate view models.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.changetheme.custom.analytics.MmdpChangeThemeAnalyticsHelper;
import com.evtetec.wdpro.mmdp.changetheme.factory.MmdpChangeDesignCategoryModelsFactory;
import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.MmdpSelectYourDesignContentRespository;
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MmdpChangeThemeViewModel_Factory implements Factory<MmdpChangeThemeViewModel> {
  /**
   * These providers hold no values themselves. Each is asked on every get, so a failure in any
   * dependency surfaces when get runs, not when this factory is created.
   */
  private final Provider<MmdpSelectYourDesignContentRespository> changeDesignContentRepositoryProvider;

  private final Provider<MmdpThemesCache> themesCacheProvider;

  private final Provider<MmdpChangeDesignCategoryModelsFactory> designCategoryModelsFactoryProvider;

  private final Provider<MmdpChangeThemeAnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public MmdpChangeThemeViewModel_Factory(
      Provider<MmdpSelectYourDesignContentRespository> changeDesignContentRepositoryProvider,
      Provider<MmdpThemesCache> themesCacheProvider,
      Provider<MmdpChangeDesignCategoryModelsFactory> designCategoryModelsFactoryProvider,
      Provider<MmdpChangeThemeAnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.changeDesignContentRepositoryProvider = changeDesignContentRepositoryProvider;
    this.themesCacheProvider = themesCacheProvider;
    this.designCategoryModelsFactoryProvider = designCategoryModelsFactoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public MmdpChangeThemeViewModel get() {
    // Arguments are evaluated left to right, so the content repository is resolved first and the
    // crash helper last. If one provider throws, the later ones are never queried and no view
    // model is built.
    return newInstance(changeDesignContentRepositoryProvider.get(), themesCacheProvider.get(), designCategoryModelsFactoryProvider.get(), analyticsHelperProvider.get(), crashHelperProvider.get());
  }

  public static MmdpChangeThemeViewModel_Factory create(
      Provider<MmdpSelectYourDesignContentRespository> changeDesignContentRepositoryProvider,
      Provider<MmdpThemesCache> themesCacheProvider,
      Provider<MmdpChangeDesignCategoryModelsFactory> designCategoryModelsFactoryProvider,
      Provider<MmdpChangeThemeAnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new MmdpChangeThemeViewModel_Factory(changeDesignContentRepositoryProvider, themesCacheProvider, designCategoryModelsFactoryProvider, analyticsHelperProvider, crashHelperProvider);
  }

  /**
   * Lets a caller build the view model from values it already holds, skipping the providers. The
   * parameter order must match the MmdpChangeThemeViewModel constructor.
   */
  public static MmdpChangeThemeViewModel newInstance(
      MmdpSelectYourDesignContentRespository changeDesignContentRepository,
      MmdpThemesCache themesCache,
      MmdpChangeDesignCategoryModelsFactory designCategoryModelsFactory,
      MmdpChangeThemeAnalyticsHelper analyticsHelper, CrashHelper crashHelper) {
    return new MmdpChangeThemeViewModel(changeDesignContentRepository, themesCache, designCategoryModelsFactory, analyticsHelper, crashHelper);
  }
}
