/*
 * Supplies a RenlaTixAvailabilityListAdapter for injection. get() goes to provideInstance, which
 * resolves the Context, location rule, status rule, facility config and live configurations. It
 * passes them to the proxy, which calls providesRenlaTixAvailabilityListAdapter on the module and
 * rejects a null result.
 */
package com.evtetec.wdpro.facilityui;

import android.content.Context;

import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.facilityui.adapters.RenlaTixAvailabilityListAdapter;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the RenlaTix availability list adapter from a Context, the location and status rules, the
 * facility config and the live configurations. This factory stores no adapter, so every get()
 * resolves all five providers and the module builds a new result.
 */
public final class FacilityUIModule_ProvidesRenlaTixAvailabilityListAdapterFactory implements Factory<RenlaTixAvailabilityListAdapter> {
  /**
   * Receiver of providesRenlaTixAvailabilityListAdapter; only the proxy calls methods on it.
   */
  private final FacilityUIModule module;
  /**
   * Each provider from here down fills one parameter of the module method, in the same order.
   * Adding a dependency means changing the fields, the constructor, create, provideInstance and
   * the proxy together.
   */
  private final Provider<Context> contextProvider;
  private final Provider<FacilityLocationRule> facilityLocationRuleProvider;
  private final Provider<FacilityStatusRule> facilityStatusRuleProvider;
  private final Provider<FacilityConfig> facilityConfigProvider;
  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  /**
   * Stores all six references unchecked; a null provider fails only when get() resolves it.
   */
  public FacilityUIModule_ProvidesRenlaTixAvailabilityListAdapterFactory(
      FacilityUIModule module,
      Provider<Context> contextProvider,
      Provider<FacilityLocationRule> facilityLocationRuleProvider,
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.facilityLocationRuleProvider = facilityLocationRuleProvider;
    this.facilityStatusRuleProvider = facilityStatusRuleProvider;
    this.facilityConfigProvider = facilityConfigProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
  }

  /**
   * Delegates to the static provideInstance with the stored references, so both entry points share
   * one construction path.
   */
  @Override
  public RenlaTixAvailabilityListAdapter get() {
    return provideInstance(module, contextProvider, facilityLocationRuleProvider, facilityStatusRuleProvider, facilityConfigProvider, liveConfigurationsProvider);
  }

  public static RenlaTixAvailabilityListAdapter provideInstance(FacilityUIModule module,
      Provider<Context> contextProvider, Provider<FacilityLocationRule> facilityLocationRuleProvider,
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    // Arguments are evaluated left to right, so the Context is resolved first and the live
    // configurations last. If, say, the status rule provider throws, the config and live
    // configuration providers are never called and the module is not reached.
    return proxyProvidesRenlaTixAvailabilityListAdapter(module, contextProvider.get(), facilityLocationRuleProvider.get(), facilityStatusRuleProvider.get(), facilityConfigProvider.get(), liveConfigurationsProvider.get());
  }

  /**
   * Static factory that only calls the constructor; the argument order must match it exactly.
   */
  public static FacilityUIModule_ProvidesRenlaTixAvailabilityListAdapterFactory create(
      FacilityUIModule module,
      Provider<Context> contextProvider,
      Provider<FacilityLocationRule> facilityLocationRuleProvider,
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    return new FacilityUIModule_ProvidesRenlaTixAvailabilityListAdapterFactory(module, contextProvider, facilityLocationRuleProvider, facilityStatusRuleProvider, facilityConfigProvider, liveConfigurationsProvider);
  }

  /**
   * Takes resolved dependencies, so it can be called with ready-made objects and no providers.
   */
  public static RenlaTixAvailabilityListAdapter proxyProvidesRenlaTixAvailabilityListAdapter(
      FacilityUIModule instance, Context context,
      FacilityLocationRule facilityLocationRule,
      FacilityStatusRule facilityStatusRule,
      FacilityConfig facilityConfig, LiveConfigurations liveConfigurations) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message;
    // any non-null adapter is returned as is.
    return Preconditions.checkNotNull(instance.providesRenlaTixAvailabilityListAdapter(context, facilityLocationRule, facilityStatusRule, facilityConfig, liveConfigurations), "Cannot return null from a non-@Nullable @Provides method");
  }
}
