package com.evtetec.wdpro.mmdp.data.di

import com.evtetec.wdpro.mmdp.data.common.MmdpSecretConfig
import dagger.BindsOptionalOf
import dagger.Module

@Module
internal abstract class MmdpGlobalDataBindingsModule {
    /**
     * Lets Optional<MmdpSecretConfig> resolve even when no module binds MmdpSecretConfig.
     */
    @BindsOptionalOf
    internal abstract fun bindMmdpSecretConfig(): MmdpSecretConfig
}
