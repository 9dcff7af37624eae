/*
 * Turns the common and manage-passes CMS sections into the screen content model. Most text is
 * paired with its accessibility variant, and absent strings become empty rather than causing
 * errors. The learn-more card resolves its deeplink id through the deeplink repository, falling
 * back to the internal learn-more destination and recording any lookup failure with the crash
 * helper. Its icon URL is adjusted by the asset URL helper. The Google passes button is built only
 * when both its text and its link are present.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.manage.mappers

import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentManagePassesScreen
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.model.content.MmdpLearnMoreCard
import com.evtetec.wdpro.mmdp.data.model.content.MmdpManagePassesScreenContent
import com.evtetec.wdpro.mmdp.data.model.content.MmdpNfcDisabledDialogContent
import com.evtetec.wdpro.mmdp.data.model.content.MmdpViewGooglePassesCtaContent
import com.evtetec.wdpro.mmdp.data.repositories.content.deeplink.MmdpDeeplinkRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.manage.MmdpManagePassesDynamicContent
import com.evtetec.wdpro.mmdp.data.utils.AssetUrlHelper
import javax.inject.Inject
import app.tracking.CrashHelper

class MmdpManagePassesDynamicContentToScreenContentModelMapper @Inject constructor(
    private val deeplinkRepository: MmdpDeeplinkRepository,
    private val crashHelper: CrashHelper,
    private val assetUrlHelper: AssetUrlHelper
) : ModelMapper<MmdpManagePassesDynamicContent, MmdpManagePassesScreenContent> {

    companion object {
        const val CALLOUT_ICON_SIZE = 24f
    }

    /**
     * Every field is read through the nullable mmdpCopy, so a document without copy still maps,
     * yielding empty strings or null parts. Only the change-design button text comes from the
     * common document.
     */
    override fun map(input: MmdpManagePassesDynamicContent): MmdpManagePassesScreenContent {
        val commonDocument = input.commonDocument
        val managePassesDocument = input.managePassesDocument

        val noPassesTitle = MmdpAccessibilityText.toAccessibilityText(
            managePassesDocument.mmdpCopy?.noPassesTitle,
            managePassesDocument.mmdpCopy?.noPassesTitleAccessibility
        )
        val title = MmdpAccessibilityText.toAccessibilityText(
            managePassesDocument.mmdpCopy?.title,
            managePassesDocument.mmdpCopy?.titleAccessibility
        )
        val changeDesignButton = MmdpAccessibilityText.toAccessibilityText(
            commonDocument.mmdpCopy?.changeDesignButton,
            commonDocument.mmdpCopy?.changeDesignButtonTitleAccessibility
        )
        val noPassesMessage = MmdpAccessibilityText.toAccessibilityText(
            managePassesDocument.mmdpCopy?.noPassesMessage,
            managePassesDocument.mmdpCopy?.noPassesMessageAccessibility
        )

        // Each of the four dialog strings falls back to an empty string on its own, so a dialog
        // that has only a title still builds.
        val nfcDisabledDialogContent = MmdpNfcDisabledDialogContent(
            title = managePassesDocument.mmdpCopy?.nfcDisabledDialog?.title.orEmpty(),
            message = managePassesDocument.mmdpCopy?.nfcDisabledDialog?.message.orEmpty(),
            settingsCta = managePassesDocument.mmdpCopy?.nfcDisabledDialog?.settingsCta.orEmpty(),
            closeCta = managePassesDocument.mmdpCopy?.nfcDisabledDialog?.closeCta.orEmpty()
        )

        // This becomes the content description for the header's right-side view, and it is empty
        // when the CMS omits it.
        val toolbarAccessibilityTitle =
            managePassesDocument.mmdpCopy?.addPassesToolbarButtonAccessibility.orEmpty()

        val passesListHeaderTitle = TextWithAccessibility.toAccessibilityText(
            managePassesDocument.mmdpCopy?.passesHeaderTitle,
            managePassesDocument.mmdpCopy?.passesHeaderTitle
        )

        return MmdpManagePassesScreenContent(
            screenTitle = title,
            rightHeaderViewContentDescription = toolbarAccessibilityTitle,
            changeDesignButtonText = changeDesignButton,
            yourPassesHeader = passesListHeaderTitle,
            noPassesTitleText = noPassesTitle,
            noPassesMessageText = noPassesMessage,
            viewGooglePassesCtaContent = getViewGooglePassesCta(managePassesDocument.mmdpCopy?.viewGooglePassesCTA),
            nfcDisabledDialogContent = nfcDisabledDialogContent,
            learnMoreCard = getLearnMoreCard(managePassesDocument.mmdpCopy?.learnMoreBanner)
        )
    }

    private fun getLearnMoreCard(learnMoreBanner: MmdpDocumentManagePassesScreen.MmdpCopy.MmdpRawLearMoreCard?): MmdpLearnMoreCard {
        // deeplinkResult is null when either the banner or its deeplinkId is absent. In that case
        // the repository is not called at all.
        val deeplinkResult = learnMoreBanner?.deeplinkId?.let { deeplinkId ->
            learnMoreBanner.let {
                deeplinkRepository.getDeeplink(deeplinkId)
            }
        }

        // Falls back to the internal learn-more screen when no deeplink could be resolved
        val destination: MmdpLearnMoreCard.LearnMoreCardDestination = when (deeplinkResult) {
            is Result.Success -> {
                MmdpLearnMoreCard.LearnMoreCardDestination.Deeplink(deeplinkResult.data)
            }

            is Result.Failure -> {
                // The failure is only recorded, not propagated, so the card is still returned and
                // points to the internal screen.
                crashHelper.recordHandledException(deeplinkResult.exception)
                MmdpLearnMoreCard.LearnMoreCardDestination.InternalLearnMore
            }

            null -> {
                MmdpLearnMoreCard.LearnMoreCardDestination.InternalLearnMore
            }
        }

        // A card is always returned. For example, a null banner gives empty title, message,
        // accessibility and ctaText, a null icon and the InternalLearnMore destination.
        return MmdpLearnMoreCard(
            title = learnMoreBanner?.title.orEmpty(),
            message = learnMoreBanner?.message.orEmpty(),
            accessibility = learnMoreBanner?.accessibility.orEmpty(),
            icon = learnMoreBanner?.media?.let { media ->
                val type = media.type ?: "png"
                // A missing media type defaults to "png", and the template is trimmed before the
                // helper adjusts it. If media is present but has no urlTemplate, the icon is null.
                media.urlTemplate?.let { urlTemplate ->
                    assetUrlHelper.modifyUrlBasedOnDPIAndType(urlTemplate.trim(), type)
                }?.let { url ->
                    MAAssetType.MAImageAsset(MAImageAssetType.MAImageUrl(url))
                }
            },
            destination = destination,
            ctaText = learnMoreBanner?.ctaText.orEmpty()
        )
    }

    /**
     * Unlike the learn-more card, this button is optional. For example, text "View" with no
     * linkUri returns null, so the screen content has no button.
     */
    private fun getViewGooglePassesCta(
        viewGooglePassesCTA: MmdpDocumentManagePassesScreen.MmdpCopy.MmdpViewGooglePassesCta?
    ): MmdpViewGooglePassesCtaContent? {
        // The early return smart-casts viewGooglePassesCTA to non-null for the following lines.
        // Its accessibility text may still be null and is passed through as it is.
        val title = viewGooglePassesCTA?.text ?: return null
        val uri = viewGooglePassesCTA.linkUri ?: return null
        return MmdpViewGooglePassesCtaContent(
            TextWithAccessibility.toAccessibilityText(title, viewGooglePassesCTA.accessibility),
            uri
        )
    }
}
