/*
 * Produces the midichlorian InvocationCache: get() takes a CacheTtlConfigUtil from its provider
 * and has InvocationCacheModule.provideInvocationCache build the cache from it.
 */
package app.di;

import com.evtetec.wdpro.midichlorian.InvocationCache;

import javax.inject.Provider;

import app.facility4.CacheTtlConfigUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvocationCacheFactory implements Factory<InvocationCache> {
  private final InvocationCacheModule module;

  private final Provider<CacheTtlConfigUtil> cacheTTlConfigUtilProvider;

  public InvocationCacheFactory(
      InvocationCacheModule module,
      Provider<CacheTtlConfigUtil> cacheTTlConfigUtilProvider) {
    this.module = module;
    this.cacheTTlConfigUtilProvider = cacheTTlConfigUtilProvider;
  }

  @Override
  public InvocationCache get() {
    // No instance is kept, so two get() calls mean two module calls and, unless the module reuses
    // one, two separate caches.
    return provideInvocationCache(module, cacheTTlConfigUtilProvider.get());
  }

  public static InvocationCacheFactory create(
      InvocationCacheModule module, Provider<CacheTtlConfigUtil> cacheTTlConfigUtilProvider) {
    return new InvocationCacheFactory(module, cacheTTlConfigUtilProvider);
  }

  public static InvocationCache provideInvocationCache(
      InvocationCacheModule module, CacheTtlConfigUtil cacheTTlConfigUtil) {
    // A null cache from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.provideInvocationCache(cacheTTlConfigUtil));
  }
}
