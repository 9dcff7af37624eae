/*
 * Each get() resolves the ShowcaseCardProvider, passes it to DashboardModule and returns the
 * CardSource uncached, failing with NullPointerException on null. BrivaNiaCardSourceFactory needs
 * seven inputs for the same type; this one needs only the showcase provider.
 */
package app.di;

import com.evtetec.wdpro.support.dashboard.CardSource;

import app.dashboard2.ShowcaseCardProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields a CardSource from a ShowcaseCardProvider via DashboardModule.provideShowcaseCardProvider.
 * BrivaNiaCardSourceFactory returns the same CardSource type.
 */
public final class VideoCardSourceFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<ShowcaseCardProvider> videoSourceProvider;

  public VideoCardSourceFactory(DashboardModule module,
      Provider<ShowcaseCardProvider> videoSourceProvider) {
    this.module = module;
    this.videoSourceProvider = videoSourceProvider;
  }

  public static VideoCardSourceFactory create(DashboardModule module,
      Provider<ShowcaseCardProvider> videoSourceProvider) {
    return new VideoCardSourceFactory(module, videoSourceProvider);
  }

  public static CardSource provideVideoCardSource(DashboardModule instance,
      ShowcaseCardProvider videoSource) {
    // The module receives the ShowcaseCardProvider and returns the CardSource bound here; this
    // factory only adds the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideShowcaseCardProvider(videoSource));
  }

  @Override
  public CardSource get() {
    return provideVideoCardSource(module, videoSourceProvider.get());
  }
}
