/*
 * Supplies LoginCardSource objects, built from a DashboardSource and an AppVersionChecker, to the
 * injection graph. get() resolves both providers and passes them to newInstance, which the static
 * API also exposes for direct construction.
 */
package app.dashboard2;

import app.facility.data.DashboardSource;
import app.glue.AppVersionChecker;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardFactory implements Factory<LoginCardSource> {
  private final Provider<DashboardSource> dashboardRepositoryProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  public DashboardFactory(Provider<DashboardSource> dashboardRepositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
  }

  public static DashboardFactory create(Provider<DashboardSource> dashboardRepositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider) {
    return new DashboardFactory(dashboardRepositoryProvider, appVersionUtilsProvider);
  }

  public static LoginCardSource newInstance(DashboardSource dashboardRepository,
      AppVersionChecker appVersionUtils) {
    // The repository comes first and the version checker second, as the LoginCardSource
    // constructor takes them.
    return new LoginCardSource(dashboardRepository, appVersionUtils);
  }

  @Override
  public LoginCardSource get() {
    // Each call constructs a new LoginCardSource.
    return newInstance(dashboardRepositoryProvider.get(), appVersionUtilsProvider.get());
  }
}
