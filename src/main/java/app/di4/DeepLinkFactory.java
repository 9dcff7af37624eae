/*
 * Resolves a DeepLinkHandler and passes it to DeepLinkModule.provideDeepLinkHandler, which returns
 * the NavigationEntryProvider this factory supplies; nothing is cached, so each get() resolves the
 * handler and calls the module again.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider;

import javax.inject.Provider;

public final class DeepLinkFactory implements Factory<NavigationEntryProvider> {
  private final DeepLinkModule module;

  private final Provider<DeepLinkHandler> handlerProvider;

  public DeepLinkFactory(DeepLinkModule module, Provider<DeepLinkHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  public static DeepLinkFactory create(DeepLinkModule module,
      Provider<DeepLinkHandler> handlerProvider) {
    return new DeepLinkFactory(module, handlerProvider);
  }

  public static NavigationEntryProvider provideDeepLink(DeepLinkModule module,
      DeepLinkHandler handler) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDeepLinkHandler(handler));
  }

  @Override
  public NavigationEntryProvider get() {
    return provideDeepLink(module, handlerProvider.get());
  }
}
