/*
 * Exposes DashboardModule.provideVideoSource as a Dagger Factory<CardSource>. get() takes a
 * VideoSource from its provider, passes it through the module and throws if the module returns
 * null.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.dashboard.sources.VideoSource;
import com.evtetec.wdpro.support.dashboard.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideVideoSourceFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<VideoSource> videoSourceProvider;

  public DashboardModule_ProvideVideoSourceFactory(DashboardModule module,
      Provider<VideoSource> videoSourceProvider) {
    this.module = module;
    this.videoSourceProvider = videoSourceProvider;
  }

  @Override
  public CardSource get() {
    return provideInstance(module, videoSourceProvider);
  }

  public static CardSource provideInstance(DashboardModule module,
      Provider<VideoSource> videoSourceProvider) {
    // The VideoSource is requested on each call and handed to the module, whose return value
    // becomes the CardSource.
    return proxyProvideVideoSource(module, videoSourceProvider.get());
  }

  public static DashboardModule_ProvideVideoSourceFactory create(DashboardModule module,
      Provider<VideoSource> videoSourceProvider) {
    return new DashboardModule_ProvideVideoSourceFactory(module, videoSourceProvider);
  }

  public static CardSource proxyProvideVideoSource(DashboardModule instance,
      VideoSource videoSource) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVideoSource(videoSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
