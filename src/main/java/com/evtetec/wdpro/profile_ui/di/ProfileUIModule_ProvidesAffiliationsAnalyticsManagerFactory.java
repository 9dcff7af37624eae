/*
 * Provides an AffiliationsAnalyticsManager by handing ProfileUIModule a ProxyFactory and the
 * concrete AffiliationsAnalyticsManagerImpl, then exposing the module's result under the interface
 * type. Unlike the other module-backed factories, the module method here is named with a
 * "provides" prefix. The providers are named factoryProvider and implProvider, so anyone editing
 * calls must match that spelling.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.AffiliationsAnalyticsManager;
import com.evtetec.wdpro.profile_ui.manager.AffiliationsAnalyticsManagerImpl;

import javax.inject.Provider;

public final class ProfileUIModule_ProvidesAffiliationsAnalyticsManagerFactory implements Factory<AffiliationsAnalyticsManager> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> factoryProvider;

  /**
   * Concrete implementation provider; the module decides what, built from it, is returned as the
   * interface.
   */
  private final Provider<AffiliationsAnalyticsManagerImpl> implProvider;

  public ProfileUIModule_ProvidesAffiliationsAnalyticsManagerFactory(ProfileUIModule module, Provider<ProxyFactory> factoryProvider, Provider<AffiliationsAnalyticsManagerImpl> implProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.implProvider = implProvider;
  }

  @Override
  public AffiliationsAnalyticsManager get() {
    // The ProxyFactory is resolved before the Impl, and both are resolved again on each call
    // because this class stores no instance.
    return providesAffiliationsAnalyticsManager(module, factoryProvider.get(), implProvider.get());
  }

  public static ProfileUIModule_ProvidesAffiliationsAnalyticsManagerFactory create(ProfileUIModule module, Provider<ProxyFactory> factoryProvider, Provider<AffiliationsAnalyticsManagerImpl> implProvider) {
    return new ProfileUIModule_ProvidesAffiliationsAnalyticsManagerFactory(module, factoryProvider, implProvider);
  }
  public static AffiliationsAnalyticsManager providesAffiliationsAnalyticsManager(ProfileUIModule instance, ProxyFactory factory, AffiliationsAnalyticsManagerImpl impl) {
    // A null from the module becomes a NullPointerException here, so injection sites never receive
    // a null manager.
    return Preconditions.checkNotNullFromProvides(instance.providesAffiliationsAnalyticsManager(factory, impl));
  }
}
