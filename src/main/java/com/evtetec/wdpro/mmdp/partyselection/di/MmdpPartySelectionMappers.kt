/*
 * Exposes three concrete mappers under their generic ModelMapper types, so consumers can depend on
 * ModelMapper<From, To>. They turn digital pass information into UI passes, UI passes back into
 * pass information, and UI passes into analytics passes. The module holds no state, so Dagger can
 * create it without being given an instance.
 */
package com.evtetec.wdpro.mmdp.partyselection.di

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.common.analytics.model.MmdpAnalyticsPass
import com.evtetec.wdpro.mmdp.common.mapper.MmdpMmdpDigitalPassInformationToPassUiModelMapper
import com.evtetec.wdpro.mmdp.common.mapper.MmdpPassUiModelToDigitalPassInformationMapper
import com.evtetec.wdpro.mmdp.common.mapper.MmdpUiPassToAnalyticsPassMapper
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation

import dagger.Module
import dagger.Provides

@Module
class MmdpPartySelectionMappers {

    @Provides
    @JvmName("provideUiPassMapper\$mmdp_lib_release")
    internal fun provideUiPassMapper(
        mapper: MmdpMmdpDigitalPassInformationToPassUiModelMapper
    ): ModelMapper<MmdpDigitalPassInformation, MmdpUiPass> = mapper

    @Provides
    @JvmName("provideUiPassToMmdpDigitalPassInformationMapper\$mmdp_lib_release")
    internal fun provideUiPassToMmdpDigitalPassInformationMapper(
        mapper: MmdpPassUiModelToDigitalPassInformationMapper
    ): ModelMapper<MmdpUiPass, MmdpDigitalPassInformation> = mapper

    /**
     * The fragment module also injects MmdpUiPassToAnalyticsPassMapper by its concrete type; this
     * binding offers the class through its interface as well.
     */
    @Provides
    @JvmName("provideMmdpUiPassToAnalyticsPassMapper\$mmdp_lib_release")
    internal fun provideMmdpUiPassToAnalyticsPassMapper(
        mapper: MmdpUiPassToAnalyticsPassMapper
    ): ModelMapper<MmdpUiPass, MmdpAnalyticsPass> = mapper
}
