/*
 * Exposes a DeepLinkIntentResolver that AppModule.provideAuthSession builds from a
 * FinderNavigator. get() fetches the navigator and invokes the module each time; a null result
 * throws NullPointerException.
 */
package app.di;

import app.di4.DeepLinkIntentResolver;
import app.di4.FinderNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinderNavigationEntriesFactory implements Factory<DeepLinkIntentResolver> {
  private final AppModule module;

  /**
   * Typed FinderNavigator; its value is the module's single argument. It may be a new instance per
   * call if its binding is unscoped.
   */
  private final Provider<FinderNavigator> finderNavigationEntriesProvider;

  public FinderNavigationEntriesFactory(AppModule module,
      Provider<FinderNavigator> finderNavigationEntriesProvider) {
    this.module = module;
    this.finderNavigationEntriesProvider = finderNavigationEntriesProvider;
  }

  public static FinderNavigationEntriesFactory create(AppModule module,
      Provider<FinderNavigator> finderNavigationEntriesProvider) {
    return new FinderNavigationEntriesFactory(module, finderNavigationEntriesProvider);
  }

  public static DeepLinkIntentResolver provideFinderNavigationEntries(AppModule instance,
      FinderNavigator finderNavigationEntries) {
    // Callers that already hold a navigator can use this static path without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthSession(finderNavigationEntries));
  }

  @Override
  public DeepLinkIntentResolver get() {
    return provideFinderNavigationEntries(module, finderNavigationEntriesProvider.get());
  }
}
