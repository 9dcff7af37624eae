/*
 * Dagger factory that builds a new PackageUtilsWrapper on each get, from a Context taken from its
 * provider.
 */
package briteRel;

import android.content.Context;

import javax.inject.Provider;

public final class PackageUtilsFactory implements dagger.internal.Factory<PackageUtilsWrapper> {
  private final Provider<Context> contextProvider;

  public PackageUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PackageUtilsFactory create(Provider<Context> contextProvider) {
    return new PackageUtilsFactory(contextProvider);
  }

  public static PackageUtilsWrapper newInstance(Context context) {
    return new PackageUtilsWrapper(context);
  }

  @Override
  public PackageUtilsWrapper get() {
    // The Context is fetched when get runs, not at construction, so the provider's binding decides
    // which Context is used.
    return newInstance(contextProvider.get());
  }
}
