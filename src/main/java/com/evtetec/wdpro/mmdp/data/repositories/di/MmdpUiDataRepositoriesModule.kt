/*
 * Dagger module that binds each UI-facing repository interface, plus one use case, to a concrete
 * class. Consumers inject the interface, and Dagger supplies the implementation as the provider's
 * argument. Each provider only returns the argument it receives. None is scoped, so Dagger calls
 * it on every injection, and any sharing of instances depends on the implementation's own binding.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di

import com.evtetec.wdpro.mmdp.data.repositories.content.allset.MmdpAllSetContentCachedRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.allset.MmdpAllSetContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.common.MmdpCouchbaseErrorMessageContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.common.MmdpErrorMessagesContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.deeplink.MmdpCmsDeeplinkRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.deeplink.MmdpDeeplinkRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.landing.MmdpLandingContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.landing.MmdpLandingContentRepositoryImpl
import com.evtetec.wdpro.mmdp.data.repositories.content.learnmore.MmdpLearnMoreContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.learnmore.MmdpLearnMoreContentRepositoryImpl
import com.evtetec.wdpro.mmdp.data.repositories.content.manage.MmdpManagePassesContentCachedRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.manage.MmdpManagePassesContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentCachedRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.MmdpSelectYourDesignContentCachedRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.MmdpSelectYourDesignContentRespository
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestDigitalPassInformationRepository
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestDigitalPassInformationRepositoryImpl
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestPassesDetailRepository
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestPassesDetailRepositoryImpl
import com.evtetec.wdpro.mmdp.data.use_case.eligibility.MmdpCheckEligibilityAndPassesUseCase
import com.evtetec.wdpro.mmdp.data.use_case.eligibility.MmdpCheckEligibilityAndPassesUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
class MmdpUiDataRepositoriesModule {
    @Provides
    @JvmName("provideGuestPassesDetailRepository\$mmdp_data_release")
    internal fun provideGuestPassesDetailRepository(
        impl: MmdpGuestPassesDetailRepositoryImpl
    ): MmdpGuestPassesDetailRepository = impl

    @Provides
    @JvmName("provideGuestDigitalPassInformationRepository\$mmdp_data_release")
    internal fun provideGuestDigitalPassInformationRepository(
        impl: MmdpGuestDigitalPassInformationRepositoryImpl
    ): MmdpGuestDigitalPassInformationRepository = impl

    @Provides
    @JvmName("providesLandingContentRepository\$mmdp_data_release")
    internal fun providesLandingContentRepository(
        impl: MmdpLandingContentRepositoryImpl
    ): MmdpLandingContentRepository = impl

    @Provides
    @JvmName("providesLearnMoreContentRepository\$mmdp_data_release")
    internal fun providesLearnMoreContentRepository(
        impl: MmdpLearnMoreContentRepositoryImpl
    ): MmdpLearnMoreContentRepository = impl

    /**
     * Party selection, all-set and manage-passes content each resolve to a cached repository
     * class, the same shape as the select-your-design binding.
     */
    @Provides
    @JvmName("providesPartySelectionContentRepository\$mmdp_data_release")
    internal fun providesPartySelectionContentRepository(
        impl: MmdpPartySelectionContentCachedRepository
    ): MmdpPartySelectionContentRepository = impl

    @Provides
    @JvmName("providesAllSetContentRepository\$mmdp_data_release")
    internal fun providesAllSetContentRepository(
        impl: MmdpAllSetContentCachedRepository
    ): MmdpAllSetContentRepository = impl

    @Provides
    @JvmName("providesManagePassesContentRepository\$mmdp_data_release")
    internal fun providesManagePassesContentRepository(
        impl: MmdpManagePassesContentCachedRepository
    ): MmdpManagePassesContentRepository = impl

    /**
     * The JVM name says ErrorBanners while the bound interface is the error messages repository,
     * so search by both names when tracing this binding.
     */
    @Provides
    @JvmName("provideErrorBannersContentRepository\$mmdp_data_release")
    internal fun provideErrorBannersContentRepository(
        errorMessagesContent: MmdpCouchbaseErrorMessageContentRepository
    ): MmdpErrorMessagesContentRepository = errorMessagesContent

    /**
     * Deeplink lookups are served by the Cms deeplink repository class.
     */
    @Provides
    @JvmName("provideDeeplinkRepository\$mmdp_data_release")
    internal fun provideDeeplinkRepository(
        cmsDeeplinkRepository: MmdpCmsDeeplinkRepository
    ): MmdpDeeplinkRepository = cmsDeeplinkRepository

    /**
     * Consumers of the select-your-design interface receive the cached repository, which validates
     * the CMS section before mapping it. The interface is spelled "Respository", so imports and
     * references must match that spelling exactly.
     */
    @Provides
    @JvmName("provideSelectDesignContentRespository\$mmdp_data_release")
    internal fun provideSelectDesignContentRespository(
        contentRepository: MmdpSelectYourDesignContentCachedRepository
    ): MmdpSelectYourDesignContentRespository = contentRepository

    @Provides
    fun bindCheckEligibilityAndPassesUseCase(
        checkEligibilityAndPassesUseCaseImpl: MmdpCheckEligibilityAndPassesUseCaseImpl
    ): MmdpCheckEligibilityAndPassesUseCase = checkEligibilityAndPassesUseCaseImpl
}
