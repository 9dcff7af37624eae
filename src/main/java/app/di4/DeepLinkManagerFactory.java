/*
 * Dagger factory that obtains a DeepLinkConfig from FinderModule.provideDeepLinkManager, combining
 * a Context, one default NavigationEntryProvider and a set of further NavigationEntryProviders.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig;
import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider;

import java.util.Set;

import javax.inject.Provider;

public final class DeepLinkManagerFactory implements Factory<DeepLinkConfig> {
  private final FinderModule module;

  private final Provider<Context> contextProvider;

  /**
   * Single provider passed to the module as its own argument, separate from the set held by
   * providersProvider.
   */
  private final Provider<NavigationEntryProvider> defaultProvider;

  /**
   * Yields the whole set in one get(); an empty set is passed through unchanged, and this code
   * fixes no iteration order for it.
   */
  private final Provider<Set<NavigationEntryProvider>> providersProvider;

  public DeepLinkManagerFactory(FinderModule module, Provider<Context> contextProvider,
      Provider<NavigationEntryProvider> defaultProvider,
      Provider<Set<NavigationEntryProvider>> providersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.defaultProvider = defaultProvider;
    this.providersProvider = providersProvider;
  }

  public static DeepLinkManagerFactory create(FinderModule module,
      Provider<Context> contextProvider, Provider<NavigationEntryProvider> defaultProvider,
      Provider<Set<NavigationEntryProvider>> providersProvider) {
    return new DeepLinkManagerFactory(module,contextProvider,defaultProvider,providersProvider);
  }

  public static DeepLinkConfig provideDeepLinkManager(FinderModule module, Context context,
      NavigationEntryProvider defaultProvider, Set<NavigationEntryProvider> providers) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkManager( context, defaultProvider, providers));
  }

  /**
   * Resolves all three inputs on every call; a null from the module raises a NullPointerException
   * through checkNotNullFromProvides.
   */
  @Override
  public DeepLinkConfig get() {
    return provideDeepLinkManager(module, contextProvider.get(), defaultProvider.get(), providersProvider.get());
  }
}
