/*
 * Lets Dagger obtain the dashboard card source. get resolves dpaSourceProvider and passes the
 * result to the static provide, which throws a NullPointerException if the module returns null.
 */
package app.di;

import app.dashboard2.DpaCardProvider;
import com.evtetec.wdpro.support.dashboard.CardSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the dashboard CardSource by handing a DpaCardProvider to
 * DashboardModule.provideDpaCardProvider.
 */
public final class DashboardCardSourceFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<DpaCardProvider> dpaSourceProvider;

  public DashboardCardSourceFactory(DashboardModule module,
      Provider<DpaCardProvider> dpaSourceProvider) {
    this.module = module;
    this.dpaSourceProvider = dpaSourceProvider;
  }

  public static DashboardCardSourceFactory create(DashboardModule module,
      Provider<DpaCardProvider> dpaSourceProvider) {
    return new DashboardCardSourceFactory(module, dpaSourceProvider);
  }

  /**
   * Can be called without a factory instance when a DpaCardProvider is already at hand; the module
   * decides which CardSource to return for it.
   */
  public static CardSource provide(DashboardModule module, DpaCardProvider dpaSource) {
    return Preconditions.checkNotNullFromProvides(module.provideDpaCardProvider(dpaSource));
  }

  @Override
  public CardSource get() {
    return provide(module, dpaSourceProvider.get());
  }
}
