/*
 * Supplies the ModelMapper<JamDocument, DasJamScreenContent> binding by handing a
 * DasJamCmsToScreenContentMapper, obtained from a provider, to
 * DasScreenContentMappersModule.provideJamMapper. The static provideJamMapper performs the module
 * call plus a null check; get only resolves the provider and delegates to it.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.JamDocument;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.jam.DasJamCmsToScreenContentMapper;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.jam.DasJamScreenContent;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;

import javax.inject.Provider;

public final class DasScreenContentMappersModule_ProvideJamMapperFactory implements Factory<ModelMapper<JamDocument, DasJamScreenContent>> {
    private final DasScreenContentMappersModule module;
    private final Provider<DasJamCmsToScreenContentMapper> contentMapperProvider;

    public DasScreenContentMappersModule_ProvideJamMapperFactory(DasScreenContentMappersModule module,
            Provider<DasJamCmsToScreenContentMapper> contentMapperProvider) {
        this.module = module;
        this.contentMapperProvider = contentMapperProvider;
    }

    /**
     * Same as calling the constructor; creating the factory resolves nothing.
     */
    public static DasScreenContentMappersModule_ProvideJamMapperFactory create(DasScreenContentMappersModule module,
            Provider<DasJamCmsToScreenContentMapper> contentMapperProvider) {
        return new DasScreenContentMappersModule_ProvideJamMapperFactory(module, contentMapperProvider);
    }

    public static ModelMapper<JamDocument, DasJamScreenContent> provideJamMapper(DasScreenContentMappersModule instance,
            DasJamCmsToScreenContentMapper contentMapper) {
        // Throws NullPointerException if the module returns null, so this binding never yields
        // null.
        return Preconditions.checkNotNull(instance.provideJamMapper(contentMapper));
    }

    @Override
    public ModelMapper<JamDocument, DasJamScreenContent> get() {
        // The provider is queried on every call, so a failing provider fails each get separately.
        return provideJamMapper(module, contentMapperProvider.get());
    }
}
