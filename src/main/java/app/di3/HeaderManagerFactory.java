/*
 * Dagger factory that builds the ThemeableHeaderRepository of this package. That class takes a
 * different class with the same simple name from app.dashboard.store, an optional
 * DatabaseStateRegistry, a ThemeableHeaderSubscriber and an AppVersionChecker. get resolves the
 * four providers on each call and passes them through newInstance to the constructor.
 */
package app.di3;

import java.util.Optional;

import javax.inject.Provider;

import app.welderel.DatabaseStateRegistry;
import app.glue.AppVersionChecker;

public final class HeaderManagerFactory implements dagger.internal.Factory<ThemeableHeaderRepository> {
  /**
   * This is fully qualified because the unqualified name in this file refers to the class the
   * factory builds, not the store-level one it consumes.
   */
  private final Provider<app.dashboard.store.ThemeableHeaderRepository> themeableHeaderDaoProvider;

  /**
   * The provider yields an Optional, so the registry may be absent; an empty Optional is passed
   * through unchanged rather than causing a failure here.
   */
  private final Provider<Optional<DatabaseStateRegistry>> weldeRelManagerProvider;

  private final Provider<ThemeableHeaderSubscriber> channelHelperProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  public HeaderManagerFactory(
      Provider<app.dashboard.store.ThemeableHeaderRepository> themeableHeaderDaoProvider,
      Provider<Optional<DatabaseStateRegistry>> weldeRelManagerProvider,
      Provider<ThemeableHeaderSubscriber> channelHelperProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider) {
    this.themeableHeaderDaoProvider = themeableHeaderDaoProvider;
    this.weldeRelManagerProvider = weldeRelManagerProvider;
    this.channelHelperProvider = channelHelperProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
  }

  /**
   * The parameter names here differ from the field names the constructor uses, but the positions
   * match, and that is all that matters.
   */
  public static HeaderManagerFactory create(
      Provider<app.dashboard.store.ThemeableHeaderRepository> themeableHeaderDaoProvider,
      Provider<Optional<DatabaseStateRegistry>> weldeRelManagerProvider,
      Provider<ThemeableHeaderSubscriber> themeableHeaderSubscriberProvider,
      Provider<AppVersionChecker> appVersionCheckerProvider) {
    return new HeaderManagerFactory(themeableHeaderDaoProvider, weldeRelManagerProvider, themeableHeaderSubscriberProvider, appVersionCheckerProvider);
  }

  public static ThemeableHeaderRepository newInstance(
      app.dashboard.store.ThemeableHeaderRepository themeableHeaderDao,
      Optional<DatabaseStateRegistry> weldeRelManager,
      ThemeableHeaderSubscriber themeableHeaderSubscriber,
      AppVersionChecker appVersionChecker) {
    return new ThemeableHeaderRepository(themeableHeaderDao, weldeRelManager, themeableHeaderSubscriber, appVersionChecker);
  }

  @Override
  public ThemeableHeaderRepository get() {
    // The four providers are resolved in constructor order: the store repository, the optional
    // registry, the subscriber, then the version checker.
    return newInstance(themeableHeaderDaoProvider.get(), weldeRelManagerProvider.get(), channelHelperProvider.get(), appVersionUtilsProvider.get());
  }
}
