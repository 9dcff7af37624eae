/*
 * Injects a TipboardModuleItemAdapter with three dependencies: VirtualQueueAnalytics, PicassoUtils
 * and VirtualQueueThemer. The providers are fixed when the injector is built, either directly or
 * through create. Each injectMembers call fetches one value from each provider, in declaration
 * order, and stores it through the matching static setter.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_day;

import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueAnalytics;
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer;
import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipboardModuleItemAdapter_MembersInjector implements MembersInjector<TipboardModuleItemAdapter> {
  /**
   * Final and set once in the constructor, so the same three providers serve every adapter this
   * injector fills.
   */
  private final Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider;

  private final Provider<PicassoUtils> picassoUtilsProvider;

  private final Provider<VirtualQueueThemer> vqThemerProvider;

  public TipboardModuleItemAdapter_MembersInjector(
      Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider,
      Provider<PicassoUtils> picassoUtilsProvider,
      Provider<VirtualQueueThemer> vqThemerProvider) {
    this.virtualQueueAnalyticsProvider = virtualQueueAnalyticsProvider;
    this.picassoUtilsProvider = picassoUtilsProvider;
    this.vqThemerProvider = vqThemerProvider;
  }

  public static MembersInjector<TipboardModuleItemAdapter> create(
      Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider,
      Provider<PicassoUtils> picassoUtilsProvider,
      Provider<VirtualQueueThemer> vqThemerProvider) {
    return new TipboardModuleItemAdapter_MembersInjector(virtualQueueAnalyticsProvider, picassoUtilsProvider, vqThemerProvider);
  }

  /**
   * Every call overwrites the three fields. If one get throws, the setters after it are skipped
   * and those fields keep their old values.
   */
  @Override
  public void injectMembers(TipboardModuleItemAdapter instance) {
    injectVirtualQueueAnalytics(instance, virtualQueueAnalyticsProvider.get());
    injectPicassoUtils(instance, picassoUtilsProvider.get());
    injectVqThemer(instance, vqThemerProvider.get());
  }

  public static void injectVirtualQueueAnalytics(TipboardModuleItemAdapter instance,
      VirtualQueueAnalytics virtualQueueAnalytics) {
    instance.virtualQueueAnalytics = virtualQueueAnalytics;
  }

  public static void injectPicassoUtils(TipboardModuleItemAdapter instance,
      PicassoUtils picassoUtils) {
    instance.picassoUtils = picassoUtils;
  }

  /**
   * Writes the field directly with no null check. Like the other two setters, it needs a non-final
   * field reachable from this package.
   */
  public static void injectVqThemer(TipboardModuleItemAdapter instance,
      VirtualQueueThemer vqThemer) {
    instance.vqThemer = vqThemer;
  }
}
