/*
 * Exposes DasGuestImageAssetHelper by taking a DasDefaultGuestImageAssetHelper from its provider
 * and passing it through the module's provideDasImageAssetHelper method. The module is fixed when
 * the factory is built, and the default helper is requested anew on each get. Whatever the module
 * returns is checked for null before it reaches the caller.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.domain.repositories.party.DasDefaultGuestImageAssetHelper;
import com.evtetec.wdpro.ma.das.domain.repositories.party.DasGuestImageAssetHelper;

import javax.inject.Provider;

public final class DasPartyRepositoryModule_ProvideDasImageAssetHelperFactory implements Factory<DasGuestImageAssetHelper> {
  private final DasPartyRepositoryModule module;

  private final Provider<DasDefaultGuestImageAssetHelper> defaultImageAssetHelperProvider;

  /**
   * Neither argument is used until get, so a provider that cannot yet supply a value does not fail
   * here.
   */
  public DasPartyRepositoryModule_ProvideDasImageAssetHelperFactory(
      DasPartyRepositoryModule module,
      Provider<DasDefaultGuestImageAssetHelper> defaultImageAssetHelperProvider) {
    this.module = module;
    this.defaultImageAssetHelperProvider = defaultImageAssetHelperProvider;
  }

  @Override
  public DasGuestImageAssetHelper get() {
    return provideDasImageAssetHelper(module, defaultImageAssetHelperProvider.get());
  }

  public static DasPartyRepositoryModule_ProvideDasImageAssetHelperFactory create(
      DasPartyRepositoryModule module,
      Provider<DasDefaultGuestImageAssetHelper> defaultImageAssetHelperProvider) {
    return new DasPartyRepositoryModule_ProvideDasImageAssetHelperFactory(module, defaultImageAssetHelperProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw a NullPointerException
   * instead of returning.
   */
  public static DasGuestImageAssetHelper provideDasImageAssetHelper(
      DasPartyRepositoryModule instance,
      DasDefaultGuestImageAssetHelper defaultImageAssetHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDasImageAssetHelper(defaultImageAssetHelper));
  }
}
