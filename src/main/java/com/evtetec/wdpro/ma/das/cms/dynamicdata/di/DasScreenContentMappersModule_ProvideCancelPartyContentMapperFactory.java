/*
 * Supplies the ModelMapper<CancelParty, DasCancelPartySpecificContent> binding by taking a
 * DasCancelGuestCmsToCancelSpecificContentMapper from its provider and passing it to
 * DasScreenContentMappersModule.provideCancelPartyContentMapper. get resolves the provider and
 * delegates to the static method, which applies a non-null check to whatever the module returns.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.CancelParty;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.cancel_party.DasCancelGuestCmsToCancelSpecificContentMapper;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.cancel_party.DasCancelPartySpecificContent;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;

import javax.inject.Provider;

public final class DasScreenContentMappersModule_ProvideCancelPartyContentMapperFactory implements Factory<ModelMapper<CancelParty, DasCancelPartySpecificContent>> {
    private final DasScreenContentMappersModule module;
    private final Provider<DasCancelGuestCmsToCancelSpecificContentMapper> contentMapperProvider;

    public DasScreenContentMappersModule_ProvideCancelPartyContentMapperFactory(DasScreenContentMappersModule module,
            Provider<DasCancelGuestCmsToCancelSpecificContentMapper> contentMapperProvider) {
        this.module = module;
        this.contentMapperProvider = contentMapperProvider;
    }

    /**
     * Static counterpart of the constructor; it keeps the provider unresolved until get is called.
     */
    public static DasScreenContentMappersModule_ProvideCancelPartyContentMapperFactory create(DasScreenContentMappersModule module,
            Provider<DasCancelGuestCmsToCancelSpecificContentMapper> contentMapperProvider) {
        return new DasScreenContentMappersModule_ProvideCancelPartyContentMapperFactory(module, contentMapperProvider);
    }

    public static ModelMapper<CancelParty, DasCancelPartySpecificContent> provideCancelPartyContentMapper(
            DasScreenContentMappersModule instance, DasCancelGuestCmsToCancelSpecificContentMapper contentMapper) {
        // A null mapper from the module throws NullPointerException here, so callers of get never
        // receive null.
        return Preconditions.checkNotNull(instance.provideCancelPartyContentMapper(contentMapper));
    }

    @Override
    public ModelMapper<CancelParty, DasCancelPartySpecificContent> get() {
        // Each call asks the provider again and re-invokes the module method; any reuse of the
        // mapper depends on how the provider and module behave, not on this class.
        return provideCancelPartyContentMapper(module, contentMapperProvider.get());
    }
}
