/*
 * Dagger factory whose get() resolves an event Bus and an InvocationCache and returns the
 * InvocationCallableFactory that the module builds from them. The result is null-checked before it
 * is handed out.
 */
package app.di4;

import dagger.internal.Factory;

import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.squareup.otto.Bus;

import javax.inject.Provider;

/**
 * Supplies InvocationCallableFactory from FinderModule.provideInvocationCallableFactory, built from
 * the event Bus and the InvocationCache.
 */
@SuppressWarnings("ALL")
public final class InvocationCallableFactoryProvider implements Factory<InvocationCallableFactory> {
  private final FinderModule module;

  private final Provider<Bus> busProvider;

  private final Provider<InvocationCache> invocationCacheProvider;

  public InvocationCallableFactoryProvider(FinderModule module, Provider<Bus> busProvider,
      Provider<InvocationCache> invocationCacheProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.invocationCacheProvider = invocationCacheProvider;
  }

  @Override
  public InvocationCallableFactory get() {
  	// The Bus is resolved before the cache, and each get() calls both providers and the module
  	// again.
  	return provideInvocationCallableFactory(module, busProvider.get(), invocationCacheProvider.get());
    }

  public static InvocationCallableFactoryProvider create(FinderModule module,
      Provider<Bus> busProvider, Provider<InvocationCache> invocationCacheProvider) {
    return new InvocationCallableFactoryProvider(module, busProvider, invocationCacheProvider);
  }

  /**
   * Static entry for callers that already hold a Bus and a cache; it throws NullPointerException
   * if the module returns null.
   */
  public static InvocationCallableFactory provideInvocationCallableFactory(FinderModule instance,
      Bus bus, InvocationCache cache) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInvocationCallableFactory(bus, cache));
  }
}
