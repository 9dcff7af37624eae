/*
 * Produces an HKDLProfileEnvironment from an Android Context by delegating to
 * HKDLProfileUIModule.provideHKDLProfileEnvironment. get() resolves the Context provider and
 * passes it, with the stored module, to the static helper.
 */
package com.evtetec.hkdlprofile.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;

import javax.inject.Provider;

public final class HKDLProfileUIModule_ProvideHKDLProfileEnvironmentFactory implements Factory<HKDLProfileEnvironment> {
    private final Provider<Context> contextProvider;
    private final HKDLProfileUIModule module;

    public HKDLProfileUIModule_ProvideHKDLProfileEnvironmentFactory(HKDLProfileUIModule module2, Provider<Context> contextProvider2) {
        this.module = module2;
        this.contextProvider = contextProvider2;
    }

    @Override
    public HKDLProfileEnvironment get() {
        // The Context is taken from its provider at call time, and no environment is cached
        // between calls.
        return provideHKDLProfileEnvironment(this.module, this.contextProvider.get());
    }

    public static HKDLProfileUIModule_ProvideHKDLProfileEnvironmentFactory create(HKDLProfileUIModule module2, Provider<Context> contextProvider2) {
        return new HKDLProfileUIModule_ProvideHKDLProfileEnvironmentFactory(module2, contextProvider2);
    }

    public static HKDLProfileEnvironment provideHKDLProfileEnvironment(HKDLProfileUIModule instance, Context context) {
        // checkNotNullFromProvides rejects a null environment from the module with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideHKDLProfileEnvironment(context));
    }
}
