/*
 * Builds the wait-time and FP DelegateAdapter from five Providers: Context, FacilityStatusRule,
 * Time, FacilityConfig and LiveConfigurations. It resolves them and hands their values to the
 * module's provideWaitTimeAndFPAdapter. get() passes the stored providers to the static
 * provideInstance, which resolves them and calls proxyProvideWaitTimeAndFPAdapter, and that proxy
 * rejects a null result. Because the helpers are static, a caller that already holds the module
 * and providers can build the adapter without a factory instance.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps only the module and its Providers. Nothing is resolved at construction, so each get()
 * pulls current values and calls the module again.
 */
public final class FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FacilityStatusRule> facilityStatusRuleProvider;

  private final Provider<Time> timeProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  /**
   * The arguments are stored as given, with no null checks. A null provider only fails later, when
   * get() dereferences it.
   */
  public FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory(
      FacilityDetailModule module,
      Provider<Context> contextProvider,
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<Time> timeProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.facilityStatusRuleProvider = facilityStatusRuleProvider;
    this.timeProvider = timeProvider;
    this.facilityConfigProvider = facilityConfigProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, contextProvider, facilityStatusRuleProvider, timeProvider, facilityConfigProvider, liveConfigurationsProvider);
  }

  public static DelegateAdapter provideInstance(
      FacilityDetailModule module,
      Provider<Context> contextProvider,
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<Time> timeProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in this order before
    // the module method runs: Context, status rule, Time, FacilityConfig, then LiveConfigurations.
    // If one provider throws, the ones after it are never resolved.
    return proxyProvideWaitTimeAndFPAdapter(module, contextProvider.get(), facilityStatusRuleProvider.get(), timeProvider.get(), facilityConfigProvider.get(), liveConfigurationsProvider.get());
  }

  public static FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory create(
      FacilityDetailModule module,
      Provider<Context> contextProvider,
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<Time> timeProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    return new FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory(module, contextProvider, facilityStatusRuleProvider, timeProvider, facilityConfigProvider, liveConfigurationsProvider);
  }

  public static DelegateAdapter proxyProvideWaitTimeAndFPAdapter(FacilityDetailModule instance,
      Context context, FacilityStatusRule statusRule, Time time, FacilityConfig facilityConfig,
      LiveConfigurations liveConfigurations) {
    // The argument order must match the module method's parameter list. A null return becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWaitTimeAndFPAdapter(context, statusRule, time, facilityConfig, liveConfigurations), "Cannot return null from a non-@Nullable @Provides method");
  }
}
