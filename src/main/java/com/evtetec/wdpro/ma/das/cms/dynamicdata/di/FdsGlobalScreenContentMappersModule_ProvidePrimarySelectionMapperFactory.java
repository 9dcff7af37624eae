/*
 * Supplies the ModelMapper<FdsFinder, FdsFinderScreenContent> binding from
 * FdsGlobalScreenContentMappersModule.providePrimarySelectionMapper. get pulls an
 * FdsFinderCmsToScreenContentMapper from its provider and passes it with the stored module to the
 * static providePrimarySelectionMapper, which calls the module method and rejects a null result
 * with a NullPointerException.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.FdsFinder;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderCmsToScreenContentMapper;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderScreenContent;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;

import javax.inject.Provider;

public final class FdsGlobalScreenContentMappersModule_ProvidePrimarySelectionMapperFactory implements Factory<ModelMapper<FdsFinder, FdsFinderScreenContent>> {
    private final FdsGlobalScreenContentMappersModule module;
    private final Provider<FdsFinderCmsToScreenContentMapper> contentMapperProvider;

    /**
     * Only stores references; no provider is called at construction.
     */
    public FdsGlobalScreenContentMappersModule_ProvidePrimarySelectionMapperFactory(FdsGlobalScreenContentMappersModule module,
            Provider<FdsFinderCmsToScreenContentMapper> contentMapperProvider) {
        this.module = module;
        this.contentMapperProvider = contentMapperProvider;
    }

    public static FdsGlobalScreenContentMappersModule_ProvidePrimarySelectionMapperFactory create(FdsGlobalScreenContentMappersModule module,
            Provider<FdsFinderCmsToScreenContentMapper> contentMapperProvider) {
        return new FdsGlobalScreenContentMappersModule_ProvidePrimarySelectionMapperFactory(module, contentMapperProvider);
    }

    public static ModelMapper<FdsFinder, FdsFinderScreenContent> providePrimarySelectionMapper(
            FdsGlobalScreenContentMappersModule instance, FdsFinderCmsToScreenContentMapper contentMapper) {
        // A null from the module throws NullPointerException here rather than reaching the caller.
        return Preconditions.checkNotNull(instance.providePrimarySelectionMapper(contentMapper));
    }

    @Override
    public ModelMapper<FdsFinder, FdsFinderScreenContent> get() {
        // The provider is asked and the module method invoked again on every call; this class
        // keeps no mapper.
        return providePrimarySelectionMapper(module, contentMapperProvider.get());
    }
}
