/*
 * Supplies a Boolean to Dagger by passing the MmdpSecretConfig from its provider to the
 * configuration module's provideOverrideIsActiveFlag$mmdp_lib_release. The module instance is held
 * directly, while the config is fetched from its provider on each get call, so the flag is
 * computed again every time it is requested.
 */
package com.evtetec.wdpro.mmdp.changetheme.di;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.common.MmdpSecretConfig;

import javax.inject.Provider;

public final class MmdpChangeDesignConfigurationModule_ProvideOverrideIsActiveFlag$mmdp_lib_releaseFactory implements Factory<Boolean> {
    private final MmdpChangeDesignConfigurationModule module;
    private final Provider<MmdpSecretConfig> secretConfigProvider;

    public MmdpChangeDesignConfigurationModule_ProvideOverrideIsActiveFlag$mmdp_lib_releaseFactory(MmdpChangeDesignConfigurationModule module, Provider<MmdpSecretConfig> secretConfigProvider) {
        this.module = module;
        this.secretConfigProvider = secretConfigProvider;
    }

    public static MmdpChangeDesignConfigurationModule_ProvideOverrideIsActiveFlag$mmdp_lib_releaseFactory create(MmdpChangeDesignConfigurationModule module, Provider<MmdpSecretConfig> secretConfigProvider) {
        return new MmdpChangeDesignConfigurationModule_ProvideOverrideIsActiveFlag$mmdp_lib_releaseFactory(module, secretConfigProvider);
    }

    /**
     * The result is a primitive boolean, so unlike the reference-typed factories here there is no
     * null check. get boxes it into a Boolean.
     */
    public static boolean provideOverrideIsActiveFlag$mmdp_lib_release(MmdpChangeDesignConfigurationModule instance, MmdpSecretConfig mmdpSecretConfig) {
        return instance.provideOverrideIsActiveFlag$mmdp_lib_release(mmdpSecretConfig);
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        // Calls the module method with a freshly provided config. Any scoping that keeps the same
        // config across calls comes from the provider, not from here.
        return provideOverrideIsActiveFlag$mmdp_lib_release(this.module, this.secretConfigProvider.get());
    }
}
