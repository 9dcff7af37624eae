/*
 * Binds each screen content mapper interface used by the UI data layer to its concrete class, so
 * consumers inject ModelMapper<Source, Target> and Dagger hands them the matching implementation.
 * Each binding turns a dynamic content document type into a screen content model. The add passes
 * and party selection mappers feed two variation types nested in
 * MmdpPartySelectionContentRepository, while landing, manage passes and select your design each
 * have their own target. Dagger resolves these bindings by their full generic type, so two
 * bindings with identical type arguments would clash.
 */
package com.evtetec.wdpro.mmdp.data.di

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentLandingScreen
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentModalCardSelectionScreen
import com.evtetec.wdpro.mmdp.data.model.content.MmdpManagePassesScreenContent
import com.evtetec.wdpro.mmdp.data.repositories.content.landing.MmdpLandingScreenContent
import com.evtetec.wdpro.mmdp.data.repositories.content.landing.mappers.MmdpLandingDynamicContentToScreenContentModelMapper
import com.evtetec.wdpro.mmdp.data.repositories.content.manage.MmdpManagePassesDynamicContent
import com.evtetec.wdpro.mmdp.data.repositories.content.manage.mappers.MmdpManagePassesDynamicContentToScreenContentModelMapper
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers.AddPassesDynamicContent
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers.MmdpAddPassesDynamicContentToScreenContent
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers.MmdpPartySelectionDynamicContentToScreenContentModelMapper
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers.PartySelectionDynamicContent
import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.MmdpSelectYourDesignScreenContent
import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.mappers.MmdpSelectYourDesignDynamicContentToScreenContentModelMapper
import dagger.Binds
import dagger.Module

@Module
internal abstract class MmdpUiDataBindingsModule {
    /**
     * The target is the add-passes subtype of MmdpPartySelectionScreenVariationContent, and the
     * enrollment subtype is bound separately below. Consumers must therefore request the mapper by
     * the exact subtype, not by the shared parent type.
     */
    @Binds
    internal abstract fun bindAddPassesDynamicContentToPartySelectionContentMapper(
        mapper: MmdpAddPassesDynamicContentToScreenContent
    ): ModelMapper<AddPassesDynamicContent, MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpAddPassesScreenVariationContent>

    @Binds
    internal abstract fun bindLandingDynamicContentToScreenContentMapper(
        mapper: MmdpLandingDynamicContentToScreenContentModelMapper
    ): ModelMapper<MmdpDocumentLandingScreen, MmdpLandingScreenContent>

    @Binds
    internal abstract fun bindManagePassesDynamicContentToScreenContentMapper(
        mapper: MmdpManagePassesDynamicContentToScreenContentModelMapper
    ): ModelMapper<MmdpManagePassesDynamicContent, MmdpManagePassesScreenContent>

    @Binds
    internal abstract fun bindPartySelectionDynamicContentToScreenContentMapper(
        mapper: MmdpPartySelectionDynamicContentToScreenContentModelMapper
    ): ModelMapper<PartySelectionDynamicContent, MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpEnrollmentScreenVariationContent>

    /**
     * The source type here is the CMS modal card selection document, not a type from the
     * selectdesign package.
     */
    @Binds
    internal abstract fun bindSelectYourDesignDynamicContentToScreenContentMapper(
        mapper: MmdpSelectYourDesignDynamicContentToScreenContentModelMapper
    ): ModelMapper<MmdpDocumentModalCardSelectionScreen, MmdpSelectYourDesignScreenContent>
}
