/*
 * Supplies the NavigationEntriesProvider from an Android Context and the park Settings. Each get
 * resolves both providers, context first and then settings, and passes them to
 * HKDLModule.providesNavigationEntriesProvider. A null result is turned into a
 * NullPointerException, so consumers never see null.
 */
package com.evtetec.wdpro.hkdl;

import android.content.Context;

import com.evtetec.wdpro.park.NavigationEntriesProvider;
import com.evtetec.wdpro.park.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvidesNavigationEntriesProviderFactory
    implements Factory<NavigationEntriesProvider> {
  private final HKDLModule module;

  /**
   * Which Context this yields, application or activity, depends on what the graph binds for
   * Context.
   */
  private final Provider<Context> contextProvider;

  /**
   * The same park-level Settings type that the settings factory in this package produces.
   */
  private final Provider<Settings> settingsProvider;

  public HKDLModule_ProvidesNavigationEntriesProviderFactory(HKDLModule module,
      Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NavigationEntriesProvider get() {
    // Arguments are evaluated left to right, so the context is resolved before the settings, and a
    // failure in the first means the second is never requested.
    NavigationEntriesProvider provided = module.providesNavigationEntriesProvider(contextProvider.get(), settingsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NavigationEntriesProvider> create(HKDLModule module,
      Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    return new HKDLModule_ProvidesNavigationEntriesProviderFactory(module, contextProvider, settingsProvider);
  }
}
