/*
 * Builds the add-passes screen content from the two CMS documents held in AddPassesDynamicContent.
 * The change-design button text comes from the common document, and every other text comes from
 * the add-passes document. Each text is paired with its accessibility variant in an
 * MmdpAccessibilityText. The mapper has no fields, so map depends only on its input.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.model.content.MmdpPartySelectionCommonContent
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpAddPassesScreenVariationContent

import javax.inject.Inject

/**
 * Has an empty injectable constructor, so the dependency graph can supply it with no dependencies.
 */
class MmdpAddPassesDynamicContentToScreenContent
    @Inject
    constructor() : ModelMapper<AddPassesDynamicContent, MmdpPartySelectionScreenVariationContent.MmdpAddPassesScreenVariationContent> {
        // A null mmdpCopy or a null field becomes an empty string, so every produced text is
        // non-null. For example, a null mmdpCopy on the common document gives a changeTheme of two
        // empty strings, while the other texts still come from the add-passes document.
        override fun map(input: AddPassesDynamicContent): MmdpPartySelectionScreenVariationContent.MmdpAddPassesScreenVariationContent {
            // The first argument is the shared party-selection copy, with the same four fields the
            // enrollment mapper fills. addPassesGuestsHeader is the only text specific to this
            // screen.
            return MmdpAddPassesScreenVariationContent(
                MmdpPartySelectionCommonContent(
                    screenTitle = MmdpAccessibilityText(
                        input.addPassesContent.mmdpCopy?.title ?: "",
                        input.addPassesContent.mmdpCopy?.titleAccessibility ?: "",
                    ),
                    changeTheme = MmdpAccessibilityText(
                        input.commonDocument.mmdpCopy?.changeDesignButton ?: "",
                        input.commonDocument.mmdpCopy?.changeDesignButtonTitleAccessibility ?: "",
                    ),
                    importantInformationDisclaimer = MmdpAccessibilityText(
                        input.addPassesContent.mmdpCopy?.disclaimer ?: "",
                        input.addPassesContent.mmdpCopy?.disclaimerAccessibility ?: "",
                    ),
                    maxPartySelectedGuestMessage =
                        MmdpAccessibilityText(
                            input.addPassesContent.mmdpCopy?.maxPartySelectedGuestMessage ?: "",
                            input.addPassesContent.mmdpCopy?.maxPartySelectedGuestMessageAccessibility ?: "",
                        ),
                ),
                addPassesGuestsHeader =
                    MmdpAccessibilityText(
                        input.addPassesContent.mmdpCopy?.header ?: "",
                        input.addPassesContent.mmdpCopy?.headerAccessibility ?: "",
                    ),
            )
        }
    }
