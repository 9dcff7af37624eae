/*
 * Builds the featured-happenings CardSource by passing a ProxyFactory and a
 * FeaturedHappeningsCardSource to DashboardModule.provideFeaturedHappeningsCardSource. Both inputs
 * come from providers read on each get(), and a null result throws NullPointerException.
 */
package app.di;

import app.dashboard2.FeaturedHappeningsCardSource;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.support.dashboard.CardSource;

import javax.inject.Provider;

public final class CardSourceFactory implements dagger.internal.Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<FeaturedHappeningsCardSource> sourceProvider;

  public CardSourceFactory(DashboardModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FeaturedHappeningsCardSource> sourceProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CardSource get() {
    // The two providers are read left to right, so the ProxyFactory is obtained before the source.
    return provideCardSource(module, proxyFactoryProvider.get(), sourceProvider.get());
  }

  public static CardSourceFactory create(DashboardModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FeaturedHappeningsCardSource> sourceProvider) {
    return new CardSourceFactory(module, proxyFactoryProvider, sourceProvider);
  }

  public static CardSource provideCardSource(DashboardModule module, ProxyFactory factory,
      FeaturedHappeningsCardSource source) {
    // The returned CardSource has the same type as the one DoubleCardSourceFactory makes; the two
    // differ here only in which module method builds them.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFeaturedHappeningsCardSource(factory, source));
  }
}
