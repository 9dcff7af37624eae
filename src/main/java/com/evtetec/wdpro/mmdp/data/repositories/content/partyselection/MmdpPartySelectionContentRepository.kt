/*
 * Declares the contract for loading party-selection screen text and the content types it returns.
 * A caller picks a ScreenVariation and gets either Success wrapping one subclass of the sealed
 * content hierarchy or a Failure. Every variant carries commonContent in the base class.
 * Enrollment content adds pass titles and an NFC-disabled dialog and splits on whether an easter
 * egg is present, while add-passes content adds a guests header.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.partyselection

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.model.content.MmdpNfcDisabledDialogContent
import com.evtetec.wdpro.mmdp.data.model.content.MmdpPartySelectionCommonContent

interface MmdpPartySelectionContentRepository {

    enum class ScreenVariation {
        FIRST_TIME_ENROLLMENT,
        ADD_MORE_PASSES
    }

    /**
     * Errors come back as Result.Failure rather than exceptions, so callers must handle both
     * outcomes.
     */
    fun getPartySelectionContent(screenVariation: ScreenVariation): Result<MmdpPartySelectionScreenVariationContent>

    /**
     * Because the class is sealed, a when over returned content can be exhaustive without an else
     * branch.
     */
    sealed class MmdpPartySelectionScreenVariationContent(
        val commonContent: MmdpPartySelectionCommonContent
    ) {
        // Enrollment content is itself sealed, so a value is always one of the two easter-egg
        // variants below.
        sealed class MmdpEnrollmentScreenVariationContent(
            commonContent: MmdpPartySelectionCommonContent,
            val loggedUserPassTitle: MmdpAccessibilityText,
            val managedGuestsPassesTitle: MmdpAccessibilityText,
            val nfcDisabledDialog: MmdpNfcDisabledDialogContent
        ) : MmdpPartySelectionScreenVariationContent(commonContent) {

            /**
             * easterEggLottieJsonUrl exists only on this subtype, so code needs a type check
             * before it can read it.
             */
            class MmdpEnrollmentWithEasterEgg(
                commonContent: MmdpPartySelectionCommonContent,
                loggedUserPassTitle: MmdpAccessibilityText,
                managedGuestsPassesTitle: MmdpAccessibilityText,
                nfcDisabledDialog: MmdpNfcDisabledDialogContent,
                val easterEggLottieJsonUrl: String
            ) : MmdpEnrollmentScreenVariationContent(
                commonContent,
                loggedUserPassTitle,
                managedGuestsPassesTitle,
                nfcDisabledDialog
            )

            class MmdpEnrollmentWithoutEasterEgg(
                commonContent: MmdpPartySelectionCommonContent,
                loggedUserPassTitle: MmdpAccessibilityText,
                managedGuestsPassesTitle: MmdpAccessibilityText,
                nfcDisabledDialog: MmdpNfcDisabledDialogContent
            ) : MmdpEnrollmentScreenVariationContent(
                commonContent,
                loggedUserPassTitle,
                managedGuestsPassesTitle,
                nfcDisabledDialog
            )
        }

        // Add-passes content has no NFC dialog or pass titles, only the shared common content plus
        // a guests header.
        class MmdpAddPassesScreenVariationContent(
            commonContent: MmdpPartySelectionCommonContent,
            val addPassesGuestsHeader: MmdpAccessibilityText
        ) : MmdpPartySelectionScreenVariationContent(commonContent)
    }
}
