/*
 * Fills the VirtualQueueAnalytics, PicassoUtils and VirtualQueueThemer fields of a
 * TipboardHeaderAdapter. The constructor captures three providers, and create is only a typed
 * wrapper around it. injectMembers asks each provider once per call, in the order analytics,
 * PicassoUtils, themer, and passes each result to a static setter that writes the matching field.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_day;

import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueAnalytics;
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer;
import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipboardHeaderAdapter_MembersInjector implements MembersInjector<TipboardHeaderAdapter> {
  private final Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider;

  private final Provider<PicassoUtils> picassoUtilsProvider;

  private final Provider<VirtualQueueThemer> vqThemerProvider;

  /**
   * Providers are stored unresolved and unchecked; a null one surfaces only as a
   * NullPointerException inside injectMembers.
   */
  public TipboardHeaderAdapter_MembersInjector(
      Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider,
      Provider<PicassoUtils> picassoUtilsProvider,
      Provider<VirtualQueueThemer> vqThemerProvider) {
    this.virtualQueueAnalyticsProvider = virtualQueueAnalyticsProvider;
    this.picassoUtilsProvider = picassoUtilsProvider;
    this.vqThemerProvider = vqThemerProvider;
  }

  public static MembersInjector<TipboardHeaderAdapter> create(
      Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider,
      Provider<PicassoUtils> picassoUtilsProvider,
      Provider<VirtualQueueThemer> vqThemerProvider) {
    return new TipboardHeaderAdapter_MembersInjector(virtualQueueAnalyticsProvider, picassoUtilsProvider, vqThemerProvider);
  }

  /**
   * A failure in one get stops the sequence, so the fields after it keep their earlier values.
   */
  @Override
  public void injectMembers(TipboardHeaderAdapter instance) {
    injectVirtualQueueAnalytics(instance, virtualQueueAnalyticsProvider.get());
    injectPicassoUtils(instance, picassoUtilsProvider.get());
    injectVqThemer(instance, vqThemerProvider.get());
  }

  /**
   * Each setter can also be called alone to replace one dependency. The target field must be
   * non-final and visible to this package.
   */
  public static void injectVirtualQueueAnalytics(TipboardHeaderAdapter instance,
      VirtualQueueAnalytics virtualQueueAnalytics) {
    instance.virtualQueueAnalytics = virtualQueueAnalytics;
  }

  public static void injectPicassoUtils(TipboardHeaderAdapter instance,
      PicassoUtils picassoUtils) {
    instance.picassoUtils = picassoUtils;
  }

  public static void injectVqThemer(TipboardHeaderAdapter instance,
      VirtualQueueThemer vqThemer) {
    instance.vqThemer = vqThemer;
  }
}
