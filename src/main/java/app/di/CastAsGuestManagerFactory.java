/*
 * Binds the CastAsGuestManager interface by forwarding a ProxyFactory and the concrete
 * CastAsGuestManagerImpl to ProfileModule.provideCastAsGuestManager. Each get() pulls both
 * dependencies anew and returns the module's result without caching; a null result throws
 * NullPointerException.
 */
package app.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManager;
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CastAsGuestManagerFactory implements Factory<CastAsGuestManager> {
  private final ProfileModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Concrete manager handed to the module. Whether the returned CastAsGuestManager is this object
   * or one built from it with the ProxyFactory is settled inside ProfileModule.
   */
  private final Provider<CastAsGuestManagerImpl> castAsGuestManagerProvider;

  public CastAsGuestManagerFactory(ProfileModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<CastAsGuestManagerImpl> castAsGuestManagerProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.castAsGuestManagerProvider = castAsGuestManagerProvider;
  }

  public static CastAsGuestManagerFactory create(ProfileModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<CastAsGuestManagerImpl> castAsGuestManagerProvider) {
    return new CastAsGuestManagerFactory(module, proxyFactoryProvider, castAsGuestManagerProvider);
  }

  public static CastAsGuestManager provideCastAsGuestManager(ProfileModule instance,
      ProxyFactory proxyFactory, CastAsGuestManagerImpl castAsGuestManager) {
    // Static path for callers that already hold both values; it bypasses the providers entirely.
    return Preconditions.checkNotNullFromProvides(instance.provideCastAsGuestManager(proxyFactory, castAsGuestManager));
  }

  @Override
  public CastAsGuestManager get() {
    return provideCastAsGuestManager(module, proxyFactoryProvider.get(), castAsGuestManagerProvider.get());
  }
}
