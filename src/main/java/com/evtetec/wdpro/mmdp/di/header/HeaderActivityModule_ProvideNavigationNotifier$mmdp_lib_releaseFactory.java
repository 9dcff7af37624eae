/*
 * Binds MmdpBackNavigationNotifier to whatever HeaderActivityModule returns when it is handed a
 * MmdpBackNavigationNotifierImpl. The factory holds the module and a provider for the
 * implementation. Each get() takes an implementation from that provider and routes it through the
 * module's provide method, with a null check on the way out.
 */
package com.evtetec.wdpro.mmdp.di.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.common.navigation.MmdpBackNavigationNotifier;
import com.evtetec.wdpro.mmdp.common.navigation.MmdpBackNavigationNotifierImpl;

import javax.inject.Provider;

public final class HeaderActivityModule_ProvideNavigationNotifier$mmdp_lib_releaseFactory implements Factory<MmdpBackNavigationNotifier> {

  private final HeaderActivityModule module;
  /**
   * This provider is read on each get() call, so its own scoping decides whether the same
   * implementation is reused.
   */
  private final Provider<MmdpBackNavigationNotifierImpl> navigationNotifierProvider;


  @Override
  public MmdpBackNavigationNotifier get() {
    return provideNavigationNotifier$mmdp_lib_release(module, navigationNotifierProvider.get());
  }

  public HeaderActivityModule_ProvideNavigationNotifier$mmdp_lib_releaseFactory(HeaderActivityModule module, Provider<MmdpBackNavigationNotifierImpl> navigationNotifierProvider) {
    this.module = module;
    this.navigationNotifierProvider = navigationNotifierProvider;
  }

  public static HeaderActivityModule_ProvideNavigationNotifier$mmdp_lib_releaseFactory create(HeaderActivityModule module, Provider<MmdpBackNavigationNotifierImpl> navigationNotifierProvider) {
    return new HeaderActivityModule_ProvideNavigationNotifier$mmdp_lib_releaseFactory(module,navigationNotifierProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static MmdpBackNavigationNotifier provideNavigationNotifier$mmdp_lib_release(HeaderActivityModule module, MmdpBackNavigationNotifierImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.provideNavigationNotifier$mmdp_lib_release(impl));
  }
}
