/*
 * Wraps a provides-method of MmdpDigitalPassDeepLinkModule as a Dagger Factory of
 * NavigationEntryProvider. The factory keeps one module object plus providers for a Context and an
 * MmdpIsDigitalPassEnabledForAppVersionUseCase. get() resolves both providers and hands them, with
 * the module, to the static provideDigitalPassDeepLink$mmdp_lib_release, which calls the module
 * method and rejects a null result.
 */
package com.evtetec.wdpro.mmdp.navigation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider;
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsDigitalPassEnabledForAppVersionUseCase;

import javax.inject.Provider;

public final class MmdpDigitalPassDeepLinkModule_ProvideDigitalPassDeepLink$mmdp_lib_releaseFactory implements Factory<NavigationEntryProvider> {
  /**
   * The module is held directly rather than through a Provider, so every get() calls the same
   * module object.
   */
  private final MmdpDigitalPassDeepLinkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MmdpIsDigitalPassEnabledForAppVersionUseCase> isDigitalPassEnabledForAppVersionProvider;

  public MmdpDigitalPassDeepLinkModule_ProvideDigitalPassDeepLink$mmdp_lib_releaseFactory(
      MmdpDigitalPassDeepLinkModule module, Provider<Context> contextProvider,
      Provider<MmdpIsDigitalPassEnabledForAppVersionUseCase> isDigitalPassEnabledForAppVersionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.isDigitalPassEnabledForAppVersionProvider = isDigitalPassEnabledForAppVersionProvider;
  }

  @Override
  public NavigationEntryProvider get() {
    // Java evaluates the arguments left to right, so the Context is resolved before the use case,
    // and both are resolved before the module method runs.
    return provideDigitalPassDeepLink$mmdp_lib_release(module, contextProvider.get(), isDigitalPassEnabledForAppVersionProvider.get());
  }

  public static MmdpDigitalPassDeepLinkModule_ProvideDigitalPassDeepLink$mmdp_lib_releaseFactory create(
      MmdpDigitalPassDeepLinkModule module, Provider<Context> contextProvider,
      Provider<MmdpIsDigitalPassEnabledForAppVersionUseCase> isDigitalPassEnabledForAppVersionProvider) {
    return new MmdpDigitalPassDeepLinkModule_ProvideDigitalPassDeepLink$mmdp_lib_releaseFactory(module, contextProvider, isDigitalPassEnabledForAppVersionProvider);
  }

  public static NavigationEntryProvider provideDigitalPassDeepLink$mmdp_lib_release(
      MmdpDigitalPassDeepLinkModule instance, Context context,
      MmdpIsDigitalPassEnabledForAppVersionUseCase isDigitalPassEnabledForAppVersion) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get() never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalPassDeepLink$mmdp_lib_release(context, isDigitalPassEnabledForAppVersion));
  }
}
