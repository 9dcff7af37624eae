/*
 * Dagger factory for ProxyFactory. get obtains an InvocationCallableFactory from its provider and
 * passes it to the FinderModule's provideProxyFactory, then returns the result after a null check.
 * The static create and provideProxyFactory let callers build either the factory or the value
 * directly.
 */
package app.di4;

import dagger.internal.Factory;

import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import javax.inject.Provider;

public final class ProxyFactoryFactory implements Factory<ProxyFactory> {
    private final FinderModule module;
    private final Provider<InvocationCallableFactory> invocationCallableFactoryProvider;

    public ProxyFactoryFactory(FinderModule module, Provider<InvocationCallableFactory> invocationCallableFactoryProvider) {
        this.module = module;
        this.invocationCallableFactoryProvider = invocationCallableFactoryProvider;
    }

    public static ProxyFactoryFactory create(FinderModule module, Provider<InvocationCallableFactory> invocationCallableFactoryProvider) {
        return new ProxyFactoryFactory(module, invocationCallableFactoryProvider);
    }

    public static ProxyFactory provideProxyFactory(FinderModule instance, InvocationCallableFactory invocationCallableFactory) {
        // The module method has the same name as this static method. A null result throws
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProxyFactory(invocationCallableFactory));
    }

    @Override
    public ProxyFactory get() {
        return provideProxyFactory(module, invocationCallableFactoryProvider.get());
    }
}
