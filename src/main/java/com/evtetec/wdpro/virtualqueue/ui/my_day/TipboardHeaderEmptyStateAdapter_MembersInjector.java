/*
 * Supplies a TipboardHeaderEmptyStateAdapter with its VirtualQueueAnalytics, PicassoUtils and
 * VirtualQueueThemer. The constructor keeps the three providers, and create returns that
 * constructor's result typed as a MembersInjector. injectMembers resolves each provider exactly
 * once per call, analytics first and themer last, and writes the values through the static setters
 * below.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_day;

import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueAnalytics;
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer;
import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipboardHeaderEmptyStateAdapter_MembersInjector implements MembersInjector<TipboardHeaderEmptyStateAdapter> {
  private final Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider;

  private final Provider<PicassoUtils> picassoUtilsProvider;

  private final Provider<VirtualQueueThemer> vqThemerProvider;

  /**
   * No provider is called here, so construction cannot fail on a dependency; problems only appear
   * when injectMembers runs.
   */
  public TipboardHeaderEmptyStateAdapter_MembersInjector(
      Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider,
      Provider<PicassoUtils> picassoUtilsProvider,
      Provider<VirtualQueueThemer> vqThemerProvider) {
    this.virtualQueueAnalyticsProvider = virtualQueueAnalyticsProvider;
    this.picassoUtilsProvider = picassoUtilsProvider;
    this.vqThemerProvider = vqThemerProvider;
  }

  public static MembersInjector<TipboardHeaderEmptyStateAdapter> create(
      Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider,
      Provider<PicassoUtils> picassoUtilsProvider,
      Provider<VirtualQueueThemer> vqThemerProvider) {
    return new TipboardHeaderEmptyStateAdapter_MembersInjector(virtualQueueAnalyticsProvider, picassoUtilsProvider, vqThemerProvider);
  }

  /**
   * Repeated calls overwrite all three fields with whatever the providers return at that moment.
   * An exception from one provider leaves the following fields as they were.
   */
  @Override
  public void injectMembers(TipboardHeaderEmptyStateAdapter instance) {
    injectVirtualQueueAnalytics(instance, virtualQueueAnalyticsProvider.get());
    injectPicassoUtils(instance, picassoUtilsProvider.get());
    injectVqThemer(instance, vqThemerProvider.get());
  }

  /**
   * Assigns the field with no checks, so null clears it; the field must be non-final and reachable
   * from this package.
   */
  public static void injectVirtualQueueAnalytics(TipboardHeaderEmptyStateAdapter instance,
      VirtualQueueAnalytics virtualQueueAnalytics) {
    instance.virtualQueueAnalytics = virtualQueueAnalytics;
  }

  public static void injectPicassoUtils(TipboardHeaderEmptyStateAdapter instance,
      PicassoUtils picassoUtils) {
    instance.picassoUtils = picassoUtils;
  }

  public static void injectVqThemer(TipboardHeaderEmptyStateAdapter instance,
      VirtualQueueThemer vqThemer) {
    instance.vqThemer = vqThemer;
  }
}
