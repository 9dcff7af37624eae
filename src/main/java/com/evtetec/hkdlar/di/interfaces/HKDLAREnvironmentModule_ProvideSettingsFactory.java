/*
 * Produces the EnvironmentSelector<HKDLAREnvironmentModel> that ProvideEnvironmentModelFactory
 * takes as input. Each get() resolves a Context and a StringResolver from their providers and
 * hands both to the module's provideSettings. The static provideSettings wraps the module call in
 * a null check, so a null selector fails at this point rather than later in the chain.
 */
package com.evtetec.hkdlar.di.interfaces;

import android.content.Context;

import app.crypto.StringResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlar.di.HKDLAREnvironmentModel;
import com.evtetec.wdpro.commons.settings.EnvironmentSelector;

import dagger.internal.Provider;

public final class HKDLAREnvironmentModule_ProvideSettingsFactory implements Factory<EnvironmentSelector<HKDLAREnvironmentModel>> {
    private final HKDLAREnvironmentModule module;
    private final Provider<Context> contextProvider;
    /**
     * Its value is passed unchanged to the module as the second argument of provideSettings.
     */
    private final Provider<StringResolver> decryptionHandlerProvider;

    public HKDLAREnvironmentModule_ProvideSettingsFactory(HKDLAREnvironmentModule module, Provider<Context> contextProvider, Provider<StringResolver> decryptionHandlerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.decryptionHandlerProvider = decryptionHandlerProvider;
    }

    @Override
    public EnvironmentSelector<HKDLAREnvironmentModel> get() {
        // Java evaluates arguments left to right, so the Context provider runs before the
        // StringResolver provider. If the first throws, the second is never called.
        return provideSettings(module, contextProvider.get(), decryptionHandlerProvider.get());
    }

    public static HKDLAREnvironmentModule_ProvideSettingsFactory create(HKDLAREnvironmentModule module, Provider<Context> contextProvider, Provider<StringResolver> decryptionHandlerProvider) {
        return new HKDLAREnvironmentModule_ProvideSettingsFactory(module, contextProvider, decryptionHandlerProvider);
    }

    public static EnvironmentSelector<HKDLAREnvironmentModel> provideSettings(HKDLAREnvironmentModule instance, Context context, StringResolver decryptionHandler) {
        return Preconditions.checkNotNullFromProvides(instance.provideSettings(context, decryptionHandler));
    }
}
