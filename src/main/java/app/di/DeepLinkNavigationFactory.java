/*
 * Turns the HKDL profile deep-link handler into a NavigationEntryProvider through
 * ProfileModule.provideDeepLinkHandler. The handler's provider is read on each get(), and
 * HkdlProfileFactory in this package produces that same handler type.
 */
package app.di;

import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider;

import javax.inject.Provider;

public final class DeepLinkNavigationFactory implements dagger.internal.Factory<NavigationEntryProvider> {
  private final ProfileModule module;

  /**
   * This provider is read at get() time, not at construction.
   */
  private final Provider<HkdlProfileDeepLinkHandler> hkdlProfileDeepLinkNavigationProvider;

  public DeepLinkNavigationFactory(ProfileModule module,
      Provider<HkdlProfileDeepLinkHandler> hkdlProfileDeepLinkNavigationProvider) {
    this.module = module;
    this.hkdlProfileDeepLinkNavigationProvider = hkdlProfileDeepLinkNavigationProvider;
  }

  @Override
  public NavigationEntryProvider get() {
    return provideDeepLinkNavigation(module, hkdlProfileDeepLinkNavigationProvider.get());
  }

  public static DeepLinkNavigationFactory create(ProfileModule module,
      Provider<HkdlProfileDeepLinkHandler> hkdlProfileDeepLinkNavigationProvider) {
    return new DeepLinkNavigationFactory(module, hkdlProfileDeepLinkNavigationProvider);
  }

  public static NavigationEntryProvider provideDeepLinkNavigation(ProfileModule module,
      HkdlProfileDeepLinkHandler hkdlProfileDeepLinkNavigation) {
    // A null from provideDeepLinkHandler throws NullPointerException instead of entering the
    // graph, so a null return surfaces at the first get().
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkHandler(hkdlProfileDeepLinkNavigation));
  }
}
