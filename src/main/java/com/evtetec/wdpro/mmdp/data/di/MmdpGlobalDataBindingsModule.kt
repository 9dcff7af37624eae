/*
 * Tells Dagger which concrete classes fulfil the pass mapper interfaces, and declares an optional
 * binding for the secret configuration. One mapper turns PassInfo into MmdpDigitalPassInformation,
 * and the other turns that model into a PassBody.
 */
package com.evtetec.wdpro.mmdp.data.di

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.data.common.MmdpSecretConfig
import com.evtetec.wdpro.mmdp.data.endpoints.mappers.MmdpDigitalPassInformationToPassBodyRequestMapper
import com.evtetec.wdpro.mmdp.data.endpoints.mappers.MmdpPassInfoToDigitalPassInformationMapper
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.services.models.PassBody
import com.evtetec.wdpro.mmdp.services.models.get_passes.PassInfo
import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module

@Module
internal abstract class MmdpGlobalDataBindingsModule {
    /**
     * Lets Optional<MmdpSecretConfig> be injected even when no module binds the config. In that
     * case it is absent, which MmdpGlobalDataModule checks.
     */
    @BindsOptionalOf
    internal abstract fun bindMmdpSecretConfig(): MmdpSecretConfig

    @Binds
    internal abstract fun bindPassInfoToMmdpDigitalPassInformationMapper(
        mapper: MmdpPassInfoToDigitalPassInformationMapper
    ): ModelMapper<PassInfo, MmdpDigitalPassInformation>

    @Binds
    internal abstract fun bindPassInformationToPassBodyMapper(
        mapper: MmdpDigitalPassInformationToPassBodyRequestMapper
    ): ModelMapper<MmdpDigitalPassInformation, PassBody>
}
