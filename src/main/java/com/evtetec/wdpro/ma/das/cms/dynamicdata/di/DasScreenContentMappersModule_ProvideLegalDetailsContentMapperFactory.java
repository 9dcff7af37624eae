/*
 * Supplies the ModelMapper<RawLegalDetailsContent, MALegalDetailsScreenContent> binding straight
 * from DasScreenContentMappersModule.provideLegalDetailsContentMapper, which takes no arguments,
 * so this factory holds only the module and no providers. get delegates to the static method,
 * which adds a null check.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.RawLegalDetailsContent;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.ma.support.legal.ui.MALegalDetailsScreenContent;

public final class DasScreenContentMappersModule_ProvideLegalDetailsContentMapperFactory
        implements Factory<ModelMapper<RawLegalDetailsContent, MALegalDetailsScreenContent>> {
    private final DasScreenContentMappersModule module;

    /**
     * The module is the only state; with no dependencies to resolve, get relies on the module
     * alone.
     */
    public DasScreenContentMappersModule_ProvideLegalDetailsContentMapperFactory(DasScreenContentMappersModule module) {
        this.module = module;
    }

    public static DasScreenContentMappersModule_ProvideLegalDetailsContentMapperFactory create(
            DasScreenContentMappersModule module) {
        return new DasScreenContentMappersModule_ProvideLegalDetailsContentMapperFactory(module);
    }

    public static ModelMapper<RawLegalDetailsContent, MALegalDetailsScreenContent> provideLegalDetailsContentMapper(
            DasScreenContentMappersModule instance) {
        // A null return from the module becomes a NullPointerException here.
        return Preconditions.checkNotNull(instance.provideLegalDetailsContentMapper());
    }

    @Override
    public ModelMapper<RawLegalDetailsContent, MALegalDetailsScreenContent> get() {
        // The module method runs again on every get; this class keeps no earlier result.
        return provideLegalDetailsContentMapper(module);
    }
}
