/*
 * Builds LinkYourPhotosCTAProvider objects for Dagger from a context provider and an analytics
 * helper provider, resolving both on each get and returning a new provider object every time.
 */
package com.evtetec.wdpro.hkdl.cta;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkYourPhotosCTAProvider_Factory implements Factory<LinkYourPhotosCTAProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public LinkYourPhotosCTAProvider_Factory(
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public LinkYourPhotosCTAProvider get() {
    return provideInstance(contextProvider, analyticsHelperProvider);
  }

  public static LinkYourPhotosCTAProvider provideInstance(
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Calls the package-private constructor, which works only because the factory sits in the same
    // package.
    return new LinkYourPhotosCTAProvider(contextProvider.get(), analyticsHelperProvider.get());
  }

  public static LinkYourPhotosCTAProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Stores both providers without resolving them.
    return new LinkYourPhotosCTAProvider_Factory(contextProvider, analyticsHelperProvider);
  }
}
