/*
 * Supplies the ModelMapper<SelectGuest, DasBookingPartySpecificContent> binding from
 * DasScreenContentMappersModule.provideSelectGuestSelectionMapper. get obtains a
 * DasSelectGuestCmsToBookingPartySpecificContentMapper from its provider and forwards it with the
 * stored module to the static method, which makes the module call and rejects a null return with a
 * NullPointerException. The module call is repeated on each get, as no result is stored.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.SelectGuest;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.party_selection.booking.DasBookingPartySpecificContent;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.party_selection.booking.DasSelectGuestCmsToBookingPartySpecificContentMapper;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;

import javax.inject.Provider;

public final class DasScreenContentMappersModule_ProvideSelectGuestSelectionMapperFactory
        implements Factory<ModelMapper<SelectGuest, DasBookingPartySpecificContent>> {
    private final DasScreenContentMappersModule module;
    private final Provider<DasSelectGuestCmsToBookingPartySpecificContentMapper> contentMapperProvider;

    public DasScreenContentMappersModule_ProvideSelectGuestSelectionMapperFactory(DasScreenContentMappersModule module,
            Provider<DasSelectGuestCmsToBookingPartySpecificContentMapper> contentMapperProvider) {
        this.module = module;
        this.contentMapperProvider = contentMapperProvider;
    }

    /**
     * Static alternative to the constructor; it calls no provider.
     */
    public static DasScreenContentMappersModule_ProvideSelectGuestSelectionMapperFactory create(
            DasScreenContentMappersModule module,
            Provider<DasSelectGuestCmsToBookingPartySpecificContentMapper> contentMapperProvider) {
        return new DasScreenContentMappersModule_ProvideSelectGuestSelectionMapperFactory(module, contentMapperProvider);
    }

    public static ModelMapper<SelectGuest, DasBookingPartySpecificContent> provideSelectGuestSelectionMapper(
            DasScreenContentMappersModule instance, DasSelectGuestCmsToBookingPartySpecificContentMapper contentMapper) {
        // The only guard on the module's output: a null here throws instead of being returned.
        return Preconditions.checkNotNull(instance.provideSelectGuestSelectionMapper(contentMapper));
    }

    @Override
    public ModelMapper<SelectGuest, DasBookingPartySpecificContent> get() {
        // The provider lookup happens first, so a failure there stops the call before the module
        // is reached.
        return provideSelectGuestSelectionMapper(module, contentMapperProvider.get());
    }
}
