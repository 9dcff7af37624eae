/*
 * Supplies the ModelMapper<CommonContent, DasCommonScreenContent> binding: get pulls a
 * DasCommonCmsToScreenContentMapper from its provider and forwards it, with the stored module, to
 * the static provideCommonContentMapper, which calls the module's method of the same name and
 * rejects a null result.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.CommonContent;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content.DasCommonCmsToScreenContentMapper;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content.DasCommonScreenContent;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;

import javax.inject.Provider;

public final class DasScreenContentMappersModule_ProvideCommonContentMapperFactory implements Factory<ModelMapper<CommonContent, DasCommonScreenContent>> {
    private final DasScreenContentMappersModule module;
    private final Provider<DasCommonCmsToScreenContentMapper> contentMapperProvider;

    /**
     * Stores the module and provider only; the provider is not called until get.
     */
    public DasScreenContentMappersModule_ProvideCommonContentMapperFactory(DasScreenContentMappersModule module,
            Provider<DasCommonCmsToScreenContentMapper> contentMapperProvider) {
        this.module = module;
        this.contentMapperProvider = contentMapperProvider;
    }

    public static DasScreenContentMappersModule_ProvideCommonContentMapperFactory create(DasScreenContentMappersModule module,
            Provider<DasCommonCmsToScreenContentMapper> contentMapperProvider) {
        return new DasScreenContentMappersModule_ProvideCommonContentMapperFactory(module, contentMapperProvider);
    }

    public static ModelMapper<CommonContent, DasCommonScreenContent> provideCommonContentMapper(
            DasScreenContentMappersModule instance, DasCommonCmsToScreenContentMapper contentMapper) {
        // checkNotNull turns a null result from the module into a NullPointerException thrown from
        // this method rather than a null handed on.
        return Preconditions.checkNotNull(instance.provideCommonContentMapper(contentMapper));
    }

    @Override
    public ModelMapper<CommonContent, DasCommonScreenContent> get() {
        // Nothing is cached between calls, so every get resolves the provider and calls the module
        // method once more.
        return provideCommonContentMapper(module, contentMapperProvider.get());
    }
}
