/*
 * Feeds the carousel entry of the dashboard card-source set: get() takes a CarouselCtasCardSource
 * from its provider and passes it to DashboardModule.provideCarouselCTAsSource, which returns that
 * same object typed as CardSource.
 */
package app.di;

import com.evtetec.wdpro.support.dashboard.CardSource;

import javax.inject.Provider;

import app.dashboard2.CarouselCtasCardSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarouselCardSourceFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<CarouselCtasCardSource> carouselCTAsDataSourceProvider;

  public CarouselCardSourceFactory(
      DashboardModule module,
      Provider<CarouselCtasCardSource> carouselCTAsDataSourceProvider) {
    this.module = module;
    this.carouselCTAsDataSourceProvider = carouselCTAsDataSourceProvider;
  }

  @Override
  public CardSource get() {
    return provideCarouselCTAsSource(module, carouselCTAsDataSourceProvider.get());
  }

  public static CarouselCardSourceFactory create(
      DashboardModule module,
      Provider<CarouselCtasCardSource> carouselCTAsDataSourceProvider) {
    return new CarouselCardSourceFactory(module, carouselCTAsDataSourceProvider);
  }

  public static CardSource provideCarouselCTAsSource(
      DashboardModule module, CarouselCtasCardSource carouselCTAsDataSource) {
    // The module returns its argument unchanged, so this check fails only when the provider itself
    // yields null, and then throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideCarouselCTAsSource(carouselCTAsDataSource));
  }
}
