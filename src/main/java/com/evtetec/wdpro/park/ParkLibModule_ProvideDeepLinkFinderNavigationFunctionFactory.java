/*
 * Supplies a Kotlin Function1 that maps a Uri to an IntentNavigationEntry, obtained from
 * ParkLibModule.provideDeepLinkFinderNavigationFunction with a Context. get() resolves the Context
 * through provideInstance, and proxyProvideDeepLinkFinderNavigationFunction calls the module and
 * rejects a null function. The factory only returns the function object; it never applies it to a
 * Uri.
 */
package com.evtetec.wdpro.park;

import android.content.Context;
import android.net.Uri;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class ParkLibModule_ProvideDeepLinkFinderNavigationFunctionFactory implements Factory<Function1<Uri, IntentNavigationEntry>> {
  private final ParkLibModule module;

  private final Provider<Context> contextProvider;

  public ParkLibModule_ProvideDeepLinkFinderNavigationFunctionFactory(ParkLibModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves the Context again and asks the module for a function again; nothing is
   * stored here between calls.
   */
  @Override
  public Function1<Uri, IntentNavigationEntry> get() {
    return provideInstance(module, contextProvider);
  }

  public static Function1<Uri, IntentNavigationEntry> provideInstance(ParkLibModule module,
      Provider<Context> contextProvider) {
    return proxyProvideDeepLinkFinderNavigationFunction(module, contextProvider.get());
  }

  public static ParkLibModule_ProvideDeepLinkFinderNavigationFunctionFactory create(
      ParkLibModule module, Provider<Context> contextProvider) {
    return new ParkLibModule_ProvideDeepLinkFinderNavigationFunctionFactory(module, contextProvider);
  }

  /**
   * Takes the Context already resolved. A module that returns null makes this throw a
   * NullPointerException, so callers never receive a null function.
   */
  public static Function1<Uri, IntentNavigationEntry> proxyProvideDeepLinkFinderNavigationFunction(
      ParkLibModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDeepLinkFinderNavigationFunction(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
