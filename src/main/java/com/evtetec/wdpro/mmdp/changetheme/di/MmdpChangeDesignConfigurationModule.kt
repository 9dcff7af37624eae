package com.evtetec.wdpro.mmdp.changetheme.di

import com.evtetec.wdpro.mmdp.data.common.MmdpSecretConfig
import dagger.Module
import dagger.Provides

/**
 * Configuration module for dependencies relating to the configuration of the change theme feature
 */
@Module
class MmdpChangeDesignConfigurationModule {

    /**
     * Exposes the config's overrideMagicMobileIsActive value under the [MmdpOverrideIsActive]
     * qualifier.
     */
    @MmdpOverrideIsActive
    @JvmName("provideOverrideIsActiveFlag\$mmdp_lib_release")
    @Provides
    internal fun provideOverrideIsActiveFlag(secretConfig: MmdpSecretConfig): Boolean {
        return secretConfig.overrideMagicMobileIsActive
    }
}
