/*
 * Exposes each concrete CMS-to-screen-content mapper under its ModelMapper interface, keyed by the
 * CMS section type and the screen content type. Consumers then depend on ModelMapper<In, Out>
 * instead of the concrete classes. Every provider except the legal-details one returns the
 * injected concrete mapper unchanged. None of these providers carries a scope annotation. A mapper
 * for a new section needs one more provider with a distinct type pair, because two providers for
 * the same pair would be a duplicate Dagger binding.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di

import com.evtetec.wdpro.ma.das.cms.dynamicdata.CancelParty
import com.evtetec.wdpro.ma.das.cms.dynamicdata.CommonContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCmsTextWithIcon
import com.evtetec.wdpro.ma.das.cms.dynamicdata.JamDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.PrimaryGuest
import com.evtetec.wdpro.ma.das.cms.dynamicdata.RawLegalDetailsContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.Review
import com.evtetec.wdpro.ma.das.cms.dynamicdata.SelectGuest
import com.evtetec.wdpro.ma.das.cms.dynamicdata.cancel_party.DasCancelGuestCmsToCancelSpecificContentMapper
import com.evtetec.wdpro.ma.das.cms.dynamicdata.cancel_party.DasCancelPartySpecificContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.DasTextWithIcon
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content.DasCommonCmsToScreenContentMapper
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content.DasCommonScreenContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.mapper.DasCmsTextWithIconMapper
import com.evtetec.wdpro.ma.das.cms.dynamicdata.jam.DasJamCmsToScreenContentMapper
import com.evtetec.wdpro.ma.das.cms.dynamicdata.jam.DasJamScreenContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.legal.DasLegalDetailsScreenContentMapper
import com.evtetec.wdpro.ma.das.cms.dynamicdata.party_selection.booking.DasBookingPartySpecificContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.party_selection.booking.DasSelectGuestCmsToBookingPartySpecificContentMapper
import com.evtetec.wdpro.ma.das.cms.dynamicdata.primary_selection.DasPrimarySelectionCmsToSpecficContentMapper
import com.evtetec.wdpro.ma.das.cms.dynamicdata.primary_selection.DasPrimarySelectionSpecificContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm.DasReviewCmsToScreenContentMapper
import com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm.ReviewConfirmScreenContent
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.legal.ui.MALegalDetailsScreenContent
import dagger.Module
import dagger.Provides

@Module
class DasScreenContentMappersModule {

    /**
     * Provide cancel party screen content mapper.
     */
    @Provides
    fun provideCancelPartyContentMapper(
        contentMapper: DasCancelGuestCmsToCancelSpecificContentMapper
    ): ModelMapper<CancelParty, DasCancelPartySpecificContent> = contentMapper

    /**
     * Binds the CommonContent section mapper. The concrete mapper is constructed by Dagger, so its
     * own dependencies come from the graph.
     */
    @Provides
    fun provideCommonContentMapper(
        contentMapper: DasCommonCmsToScreenContentMapper
    ): ModelMapper<CommonContent, DasCommonScreenContent> = contentMapper

    /**
     * Maps the JamDocument section to DasJamScreenContent through the injected concrete mapper.
     */
    @Provides
    fun provideJamMapper(
        contentMapper: DasJamCmsToScreenContentMapper
    ): ModelMapper<JamDocument, DasJamScreenContent> = contentMapper

    /**
     * Unlike the other providers, this one constructs DasLegalDetailsScreenContentMapper directly
     * with no arguments. It therefore takes nothing from the graph, and a new instance is built
     * each time the binding is requested.
     */
    @Provides
    fun provideLegalDetailsContentMapper():
        ModelMapper<RawLegalDetailsContent, MALegalDetailsScreenContent> = DasLegalDetailsScreenContentMapper()

    /**
     * Provides primary selection screen content mapper
     */
    @Provides
    fun providePrimarySelectionMapper(
        contentMapper: DasPrimarySelectionCmsToSpecficContentMapper
    ): ModelMapper<PrimaryGuest, DasPrimarySelectionSpecificContent> = contentMapper

    /**
     * Review section mapper producing ReviewConfirmScreenContent, returned unchanged from
     * injection.
     */
    @Provides
    fun provideReviewScreenContentMapper(
        contentMapper: DasReviewCmsToScreenContentMapper
    ): ModelMapper<Review, ReviewConfirmScreenContent> = contentMapper

    /**
     * Provides select guest screen content mapper
     */
    @Provides
    fun provideSelectGuestSelectionMapper(
        contentMapper: DasSelectGuestCmsToBookingPartySpecificContentMapper
    ): ModelMapper<SelectGuest, DasBookingPartySpecificContent> = contentMapper

    /**
     * Provides a mapper to convert a cms text with an asset id for an icon to a
     * [DasTextWithIcon] instance.
     */
    @Provides
    fun provideTextWithIconMapper(
        textWithIconMapper: DasCmsTextWithIconMapper
    ): ModelMapper<DasCmsTextWithIcon, DasTextWithIcon> = textWithIconMapper
}
