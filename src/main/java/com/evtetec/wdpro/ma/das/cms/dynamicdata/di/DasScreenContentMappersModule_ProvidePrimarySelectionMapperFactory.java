/*
 * Supplies the ModelMapper<PrimaryGuest, DasPrimarySelectionSpecificContent> binding. get takes a
 * DasPrimarySelectionCmsToSpecficContentMapper from its provider and passes it with the stored
 * module to the static providePrimarySelectionMapper, which calls the module's
 * providePrimarySelectionMapper and refuses a null result. The static method also serves callers
 * that already hold the mapper and the module.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.PrimaryGuest;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.primary_selection.DasPrimarySelectionCmsToSpecficContentMapper;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.primary_selection.DasPrimarySelectionSpecificContent;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;

import javax.inject.Provider;

public final class DasScreenContentMappersModule_ProvidePrimarySelectionMapperFactory
        implements Factory<ModelMapper<PrimaryGuest, DasPrimarySelectionSpecificContent>> {
    private final DasScreenContentMappersModule module;
    private final Provider<DasPrimarySelectionCmsToSpecficContentMapper> contentMapperProvider;

    public DasScreenContentMappersModule_ProvidePrimarySelectionMapperFactory(DasScreenContentMappersModule module,
            Provider<DasPrimarySelectionCmsToSpecficContentMapper> contentMapperProvider) {
        this.module = module;
        this.contentMapperProvider = contentMapperProvider;
    }

    /**
     * Equivalent to the constructor; the provider stays unresolved until get.
     */
    public static DasScreenContentMappersModule_ProvidePrimarySelectionMapperFactory create(
            DasScreenContentMappersModule module,
            Provider<DasPrimarySelectionCmsToSpecficContentMapper> contentMapperProvider) {
        return new DasScreenContentMappersModule_ProvidePrimarySelectionMapperFactory(module, contentMapperProvider);
    }

    public static ModelMapper<PrimaryGuest, DasPrimarySelectionSpecificContent> providePrimarySelectionMapper(
            DasScreenContentMappersModule instance, DasPrimarySelectionCmsToSpecficContentMapper contentMapper) {
        // Null from the module is reported as a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(instance.providePrimarySelectionMapper(contentMapper));
    }

    @Override
    public ModelMapper<PrimaryGuest, DasPrimarySelectionSpecificContent> get() {
        // Every call resolves the provider anew and asks the module again; this factory holds no
        // previous mapper.
        return providePrimarySelectionMapper(module, contentMapperProvider.get());
    }
}
