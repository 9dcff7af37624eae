/*
 * Supplies a park-entry dashboard card as a Dagger Factory<CardSource> by passing a Context, a
 * Vendomatic and an AnalyticsUtil to DashboardModule.provideParkEntrySource. get() goes through
 * provideInstance, which resolves the three providers. It then goes through the proxy method,
 * which calls the module and refuses a null result. The factory holds no state beyond the module
 * and the three providers set in the constructor.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.support.dashboard.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideParkEntrySourceFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Vendomatic> vendomaticProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  public DashboardModule_ProvideParkEntrySourceFactory(DashboardModule module,
      Provider<Context> contextProvider, Provider<Vendomatic> vendomaticProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.vendomaticProvider = vendomaticProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  @Override
  public CardSource get() {
    return provideInstance(module, contextProvider, vendomaticProvider, analyticsUtilProvider);
  }

  public static CardSource provideInstance(DashboardModule module,
      Provider<Context> contextProvider, Provider<Vendomatic> vendomaticProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    // The providers are resolved left to right (context, vendomatic, analytics) each time get()
    // runs. A failing provider therefore surfaces here, before the module is called.
    return proxyProvideParkEntrySource(module, contextProvider.get(), vendomaticProvider.get(), analyticsUtilProvider.get());
  }

  public static DashboardModule_ProvideParkEntrySourceFactory create(DashboardModule module,
      Provider<Context> contextProvider, Provider<Vendomatic> vendomaticProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new DashboardModule_ProvideParkEntrySourceFactory(module, contextProvider, vendomaticProvider, analyticsUtilProvider);
  }

  public static CardSource proxyProvideParkEntrySource(DashboardModule instance, Context context,
      Vendomatic vendomatic, AnalyticsUtil analytics) {
    // If provideParkEntrySource returns null, this raises NullPointerException with this message
    // instead of returning the null.
    return Preconditions.checkNotNull(instance.provideParkEntrySource(context, vendomatic, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
