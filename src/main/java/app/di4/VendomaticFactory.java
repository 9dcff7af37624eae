/*
 * Supplies a PageCache by handing a ProxyFactory and an ApiPageCache to the module's
 * createTaskProxy, and rejects a null result. Each get() resolves both providers, the proxy
 * factory first.
 */
package app.di4;

import app.cache.ApiPageCache;
import app.cache.PageCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;

import javax.inject.Provider;

public final class VendomaticFactory implements Factory<PageCache> {
  private final FinderModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Supplies the ApiPageCache that is passed as the second argument to createTaskProxy.
   */
  private final Provider<ApiPageCache> vendomaticManagerProvider;

  public VendomaticFactory(FinderModule module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<ApiPageCache> vendomaticManagerProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.vendomaticManagerProvider = vendomaticManagerProvider;
  }

  @Override
  public PageCache get() {
    // Both providers are resolved before the module is called, so a failure in either means the
    // module is never reached.
    return provideVendomatic(module, proxyFactoryProvider.get(), vendomaticManagerProvider.get());
  }

  public static VendomaticFactory create(FinderModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<ApiPageCache> vendomaticManagerProvider) {
    return new VendomaticFactory(module, proxyFactoryProvider, vendomaticManagerProvider);
  }

  public static PageCache provideVendomatic(FinderModule instance,
      ProxyFactory proxyFactory, ApiPageCache vendomaticManager) {
    // A NullPointerException results if createTaskProxy returns null.
    return Preconditions.checkNotNullFromProvides(instance.createTaskProxy(proxyFactory, vendomaticManager));
  }
}
