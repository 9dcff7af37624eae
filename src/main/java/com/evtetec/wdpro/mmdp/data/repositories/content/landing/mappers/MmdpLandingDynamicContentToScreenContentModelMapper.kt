/*
 * Converts the CMS landing-screen document into the landing screen model by pairing each piece of
 * copy with its accessibility text and adding the no-NFC dialog strings. Copy is read only through
 * safe calls, so a missing copy section still yields a model, with empty lists and empty dialog
 * strings.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.landing.mappers

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentLandingScreen
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.repositories.content.landing.MmdpLandingScreenContent
import javax.inject.Inject

class MmdpLandingDynamicContentToScreenContentModelMapper @Inject constructor() :
    ModelMapper<MmdpDocumentLandingScreen,
            MmdpLandingScreenContent> {

    override fun map(input: MmdpDocumentLandingScreen): MmdpLandingScreenContent {
        val copy = input.mmdpCopy
        val title = MmdpAccessibilityText.toAccessibilityText(copy?.title, copy?.titleAccessibility)
        val subtitle = MmdpAccessibilityText.toAccessibilityText(
            copy?.subtitle,
            copy?.subtitleAccessibility
        )
        // Items keep their source order, and a null copy or null item list gives an empty list.
        val listItems = copy?.listItems?.map {
            MmdpAccessibilityText.toAccessibilityText(
                it.text,
                it.textAccessibility
            )
        } ?: emptyList()
        val disclaimer = MmdpAccessibilityText.toAccessibilityText(
            copy?.disclaimer,
            copy?.disclaimerAccessibility
        )
        val ctaButton = MmdpAccessibilityText.toAccessibilityText(
            copy?.ctaButton,
            copy?.ctaButtonAccessibility
        )
        // The arguments are positional, so their order decides which field gets each value; the
        // dialog takes the message first and then the CTA.
        return MmdpLandingScreenContent(title, subtitle, listItems, disclaimer, ctaButton,
                MmdpLandingScreenContent.MmdpNoNfcDialogContent(
                    copy?.noNfcDialogMessage.orEmpty(),
                    copy?.noNfcDialogCta.orEmpty()
                )
            )
    }
}
