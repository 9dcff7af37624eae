/*
 * Builds the list of BottomBarItem entries by passing a Context, a SplashAnimationHelper, a
 * FinderConfigSource and an AppVersionChecker to the module's createFinderTabs. get() resolves
 * each provider in that order, and the static helper rejects a null list. ViewModelStoreFactory
 * takes this same list type from its items provider, so this factory can feed it.
 */
package app.di4;

import android.content.Context;

import app.facility.data.FinderConfigSource;
import app.glue.AppVersionChecker;
import splash.SplashAnimationHelper;
import support.bottombar.BottomBarItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SplashItemsFactory implements Factory<List<BottomBarItem>> {
  private final FinderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SplashAnimationHelper> splashAnimationHelperProvider;

  /**
   * Typed as FinderConfigSource, the value that FinderConfigurationFactory produces, so that
   * factory can serve as this provider.
   */
  private final Provider<FinderConfigSource> finderConfigurationRepositoryProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  public SplashItemsFactory(FinderModule module, Provider<Context> contextProvider,
      Provider<SplashAnimationHelper> splashAnimationHelperProvider,
      Provider<FinderConfigSource> finderConfigurationRepositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.splashAnimationHelperProvider = splashAnimationHelperProvider;
    this.finderConfigurationRepositoryProvider = finderConfigurationRepositoryProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
  }

  @Override
  public List<BottomBarItem> get() {
    // Every call asks the module for the list again, so callers should not assume that two calls
    // share one list.
    return provideSplashItems(module, contextProvider.get(), splashAnimationHelperProvider.get(), finderConfigurationRepositoryProvider.get(), appVersionUtilsProvider.get());
  }

  public static SplashItemsFactory create(FinderModule module,
      Provider<Context> contextProvider,
      Provider<SplashAnimationHelper> splashAnimationHelperProvider,
      Provider<FinderConfigSource> finderConfigurationRepositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider) {
    return new SplashItemsFactory(module, contextProvider, splashAnimationHelperProvider, finderConfigurationRepositoryProvider, appVersionUtilsProvider);
  }

  public static List<BottomBarItem> provideSplashItems(FinderModule instance, Context context,
      SplashAnimationHelper splashAnimationHelper,
      FinderConfigSource finderConfigurationRepository,
      AppVersionChecker appVersionUtils) {
    // Only null is rejected; an empty list passes through unchanged, and a caller building tabs
    // from it gets none.
    return Preconditions.checkNotNullFromProvides(instance.createFinderTabs(context, splashAnimationHelper, finderConfigurationRepository, appVersionUtils));
  }
}
