/*
 * Exposes an MALoginNavigator binding by passing an MALoginNavigatorImpl from its provider into
 * the module's provideMALoginNavigator method. The static provideMALoginNavigator helper makes the
 * actual call, so it can be used without a factory instance.
 */
package com.evtetec.wdpro.ma.support.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.authentication.MALoginNavigator;
import com.evtetec.wdpro.ma.support.authentication.MALoginNavigatorImpl;

import javax.inject.Provider;

public final class MAAuthenticationModule_ProvideMALoginNavigatorFactory implements Factory<MALoginNavigator> {
    private final Provider<MALoginNavigatorImpl> implProvider;
    private final MAAuthenticationModule module;

    @Override
    public MALoginNavigator get() {
        // The implementation is resolved first and then handed to the module, which decides which
        // MALoginNavigator is returned.
        return provideMALoginNavigator(this.module, this.implProvider.get());
    }

    public MAAuthenticationModule_ProvideMALoginNavigatorFactory(MAAuthenticationModule module, Provider<MALoginNavigatorImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static MAAuthenticationModule_ProvideMALoginNavigatorFactory create(MAAuthenticationModule module, Provider<MALoginNavigatorImpl> implProvider) {
        return new MAAuthenticationModule_ProvideMALoginNavigatorFactory(module, implProvider);
    }

    public static MALoginNavigator provideMALoginNavigator(MAAuthenticationModule instance, MALoginNavigatorImpl impl) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of handing null to the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideMALoginNavigator(impl));
    }
}
