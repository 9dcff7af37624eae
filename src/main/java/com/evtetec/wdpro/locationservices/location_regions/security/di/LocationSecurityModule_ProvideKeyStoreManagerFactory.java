/*
 * Exposes a key store manager under its interface type through the module's provides method. get
 * first resolves the concrete implementation from its provider and then hands it, together with
 * the module, to the static provideKeyStoreManager. The object returned is whatever the module's
 * method decides to return.
 */
package com.evtetec.wdpro.locationservices.location_regions.security.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager;
import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManagerImpl;

public final class LocationSecurityModule_ProvideKeyStoreManagerFactory implements Factory<KeyStoreManager> {
  private final LocationSecurityModule module;

  private final Provider<KeyStoreManagerImpl> keyStoreManagerImplProvider;

  private LocationSecurityModule_ProvideKeyStoreManagerFactory(LocationSecurityModule module,
      Provider<KeyStoreManagerImpl> keyStoreManagerImplProvider) {
    this.module = module;
    this.keyStoreManagerImplProvider = keyStoreManagerImplProvider;
  }

  @Override
  public KeyStoreManager get() {
    return provideKeyStoreManager(module, keyStoreManagerImplProvider.get());
  }

  public static LocationSecurityModule_ProvideKeyStoreManagerFactory create(
      LocationSecurityModule module, Provider<KeyStoreManagerImpl> keyStoreManagerImplProvider) {
    return new LocationSecurityModule_ProvideKeyStoreManagerFactory(module, keyStoreManagerImplProvider);
  }

  public static KeyStoreManager provideKeyStoreManager(LocationSecurityModule instance,
      KeyStoreManagerImpl keyStoreManagerImpl) {
    // checkNotNullFromProvides throws if the module's method returns null, so null never reaches
    // code that depends on the manager.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyStoreManager(keyStoreManagerImpl));
  }
}
