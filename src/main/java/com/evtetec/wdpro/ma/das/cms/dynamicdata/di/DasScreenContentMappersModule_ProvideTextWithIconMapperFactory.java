/*
 * Supplies the ModelMapper<DasCmsTextWithIcon, DasTextWithIcon> binding by giving a
 * DasCmsTextWithIconMapper, taken from a provider, to
 * DasScreenContentMappersModule.provideTextWithIconMapper. get resolves the provider and defers to
 * the static provideTextWithIconMapper, which calls the module and throws NullPointerException if
 * it returns null.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCmsTextWithIcon;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.DasTextWithIcon;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.mapper.DasCmsTextWithIconMapper;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;

import javax.inject.Provider;

public final class DasScreenContentMappersModule_ProvideTextWithIconMapperFactory
        implements Factory<ModelMapper<DasCmsTextWithIcon, DasTextWithIcon>> {
    private final DasScreenContentMappersModule module;
    private final Provider<DasCmsTextWithIconMapper> textWithIconMapperProvider;

    /**
     * Stores the module and the provider; the provider is left unresolved until get.
     */
    public DasScreenContentMappersModule_ProvideTextWithIconMapperFactory(DasScreenContentMappersModule module,
            Provider<DasCmsTextWithIconMapper> textWithIconMapperProvider) {
        this.module = module;
        this.textWithIconMapperProvider = textWithIconMapperProvider;
    }

    public static DasScreenContentMappersModule_ProvideTextWithIconMapperFactory create(DasScreenContentMappersModule module,
            Provider<DasCmsTextWithIconMapper> textWithIconMapperProvider) {
        return new DasScreenContentMappersModule_ProvideTextWithIconMapperFactory(module, textWithIconMapperProvider);
    }

    public static ModelMapper<DasCmsTextWithIcon, DasTextWithIcon> provideTextWithIconMapper(
            DasScreenContentMappersModule instance, DasCmsTextWithIconMapper textWithIconMapper) {
        // checkNotNull ensures this path never yields null from the module.
        return Preconditions.checkNotNull(instance.provideTextWithIconMapper(textWithIconMapper));
    }

    @Override
    public ModelMapper<DasCmsTextWithIcon, DasTextWithIcon> get() {
        // Each get resolves the provider and re-invokes the module, keeping nothing between calls.
        return provideTextWithIconMapper(module, textWithIconMapperProvider.get());
    }
}
