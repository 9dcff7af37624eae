/*
 * Supplies a PaymentManager by asking ProfileUIModule.providePaymentManager for one, passing in a
 * ProxyFactory and a PaymentManagerImpl taken from two providers. Both get and provideInstance
 * resolve the providers first and then go through proxyProvidePaymentManager. That method is the
 * only place the module is called and its result checked for null.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;
import com.evtetec.wdpro.profile_ui.manager.PaymentManagerImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileUIModule_ProvidePaymentManagerFactory
implements Factory<PaymentManager> {
    private final ProfileUIModule module;
    private final Provider<ProxyFactory> proxyFactoryProvider;
    /**
     * This is the concrete implementation handed to the module alongside the ProxyFactory, and the
     * module's method chooses what PaymentManager to return from the pair.
     */
    private final Provider<PaymentManagerImpl> paymentManagerProvider;

    public ProfileUIModule_ProvidePaymentManagerFactory(ProfileUIModule profileUIModule, Provider<ProxyFactory> proxyFactoryProvider, Provider<PaymentManagerImpl> paymentManagerProvider) {
        this.module = profileUIModule;
        this.proxyFactoryProvider = proxyFactoryProvider;
        this.paymentManagerProvider = paymentManagerProvider;
    }

    public static ProfileUIModule_ProvidePaymentManagerFactory create(ProfileUIModule profileUIModule, Provider<ProxyFactory> proxyFactoryProvider, Provider<PaymentManagerImpl> paymentManagerProvider) {
        return new ProfileUIModule_ProvidePaymentManagerFactory(profileUIModule, proxyFactoryProvider, paymentManagerProvider);
    }

    public static PaymentManager provideInstance(ProfileUIModule profileUIModule, Provider<ProxyFactory> proxyFactoryProvider, Provider<PaymentManagerImpl> paymentManagerProvider) {
        // This is a static counterpart to get for callers that hold the module and providers but
        // no factory instance; each provider is asked exactly once per call.
        return ProfileUIModule_ProvidePaymentManagerFactory.proxyProvidePaymentManager(profileUIModule, proxyFactoryProvider.get(), paymentManagerProvider.get());
    }

    public static PaymentManager proxyProvidePaymentManager(ProfileUIModule profileUIModule, ProxyFactory proxyFactory, PaymentManagerImpl paymentManagerImpl) {
        // If the module returns null, this becomes a NullPointerException with the given message,
        // so neither get nor provideInstance ever returns null.
        return Preconditions.checkNotNull(profileUIModule.providePaymentManager(proxyFactory, paymentManagerImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentManager get() {
        // Nothing is cached here: each call resolves both providers and calls the module again, so
        // a repeat call shares an instance only if the providers or the module reuse one.
        return ProfileUIModule_ProvidePaymentManagerFactory.proxyProvidePaymentManager(this.module, this.proxyFactoryProvider.get(), this.paymentManagerProvider.get());
    }
}
