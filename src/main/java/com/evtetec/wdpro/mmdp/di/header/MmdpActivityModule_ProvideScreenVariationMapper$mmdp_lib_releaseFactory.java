/*
 * Binds a ModelMapper from FlowType to MmdpPartySelectionContentRepository.ScreenVariation by
 * passing a MmdpScreenVariationMapper to MmdpActivityModule. The factory keeps the module and a
 * provider for the concrete mapper. On each get() it takes a mapper from that provider and hands
 * it to the module's provide method through the static helper, then null-checks what comes back.
 * Dependants see only the ModelMapper type, never the concrete mapper type.
 */
package com.evtetec.wdpro.mmdp.di.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.mmdp.common.model.FlowType;
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository;
import com.evtetec.wdpro.mmdp.partyselection.mapper.MmdpScreenVariationMapper;

import javax.inject.Provider;

public final class MmdpActivityModule_ProvideScreenVariationMapper$mmdp_lib_releaseFactory implements Factory<ModelMapper<FlowType, MmdpPartySelectionContentRepository.ScreenVariation>> {
    private final MmdpActivityModule module;
    /**
     * This provider is resolved inside get(), so building this factory does not create a mapper.
     */
    private final Provider<MmdpScreenVariationMapper> screenVariationMapperProvider;


    @Override
    public ModelMapper<FlowType, MmdpPartySelectionContentRepository.ScreenVariation> get() {
        return provideScreenVariationMapper$mmdp_lib_release(module, screenVariationMapperProvider.get());
    }

    public MmdpActivityModule_ProvideScreenVariationMapper$mmdp_lib_releaseFactory(MmdpActivityModule module, Provider<MmdpScreenVariationMapper> screenVariationMapperProvider) {
        this.module = module;
        this.screenVariationMapperProvider = screenVariationMapperProvider;
    }

    public static MmdpActivityModule_ProvideScreenVariationMapper$mmdp_lib_releaseFactory create(MmdpActivityModule module, Provider<MmdpScreenVariationMapper> screenVariationMapperProvider) {
        return new MmdpActivityModule_ProvideScreenVariationMapper$mmdp_lib_releaseFactory(module, screenVariationMapperProvider);
    }

    /**
     * A null from the module throws NullPointerException.
     */
    public static ModelMapper<FlowType, MmdpPartySelectionContentRepository.ScreenVariation> provideScreenVariationMapper$mmdp_lib_release(MmdpActivityModule module, MmdpScreenVariationMapper screenVariationMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideScreenVariationMapper$mmdp_lib_release(screenVariationMapper));
    }
}
