/*
 * Turns the enrollment party-selection document and the common CMS document into enrollment screen
 * content. It chooses between a variant that carries an easter-egg animation JSON URL and one that
 * does not. It first builds the common copy, taking the change-design button text from the common
 * document and everything else from the enrollment document. It then builds the NFC-disabled
 * dialog texts. Both variants receive the same common copy, primary-guest header, managed-guests
 * header and dialog; only the easter-egg variant adds the URL.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText.Companion.toAccessibilityText
import com.evtetec.wdpro.mmdp.data.model.content.MmdpNfcDisabledDialogContent
import com.evtetec.wdpro.mmdp.data.model.content.MmdpPartySelectionCommonContent
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpEnrollmentScreenVariationContent

import javax.inject.Inject

/**
 * Has an empty injectable constructor, so the dependency graph can supply it with no dependencies.
 */
class MmdpPartySelectionDynamicContentToScreenContentModelMapper
    @Inject
    constructor() : ModelMapper<PartySelectionDynamicContent, MmdpEnrollmentScreenVariationContent> {
        override fun map(input: PartySelectionDynamicContent): MmdpEnrollmentScreenVariationContent {
            val contents = input.enrollPartySelection
            val commonDocument = input.common
            // Nullable CMS values go straight into toAccessibilityText, with no empty-string
            // default applied in this method. This differs from the NFC dialog below, which
            // defaults each text itself.
            val commonContent =
                MmdpPartySelectionCommonContent(
                    screenTitle =
                        toAccessibilityText(
                            text = contents.mmdpCopy?.title,
                            accessibilityText = contents.mmdpCopy?.titleAccessibility,
                        ),
                    changeTheme =
                        toAccessibilityText(
                            text = commonDocument.mmdpCopy?.changeDesignButton,
                            accessibilityText = commonDocument.mmdpCopy?.changeDesignButtonTitleAccessibility,
                        ),
                    importantInformationDisclaimer =
                        toAccessibilityText(
                            text = contents.mmdpCopy?.disclaimer,
                            accessibilityText = contents.mmdpCopy?.disclaimerAccessibility,
                        ),
                    maxPartySelectedGuestMessage =
                        toAccessibilityText(
                            text = contents.mmdpCopy?.maxPartySelectedGuestMessage,
                            accessibilityText = contents.mmdpCopy?.maxPartySelectedGuestMessageAccessibility,
                        ),
                )
            // Can be null. The branch below treats a null document like a disabled one.
            val easterEggDocument = contents.easterEgg
            // Each dialog text is a plain string that becomes "" when mmdpCopy or the field is
            // null. The dialog is built once and shared by both variants.
            val nfcDisabledDialogContent =
                MmdpNfcDisabledDialogContent(
                    title = contents.mmdpCopy?.nfcDisabledDialogTitle ?: "",
                    message = contents.mmdpCopy?.nfcDisabledDialogMessage ?: "",
                    settingsCta = contents.mmdpCopy?.nfcDisabledDialogSettingsCta ?: "",
                    closeCta = contents.mmdpCopy?.nfcDisabledDialogCloseCta ?: "",
                )

            // All three checks must pass: the document exists, jsonUrl is non-null and non-empty,
            // and enabled is exactly true. A null enabled counts as false. For example, enabled
            // true with jsonUrl "" falls to the else branch, as does a valid URL with enabled
            // null.
            return if (easterEggDocument != null && easterEggDocument.jsonUrl?.isNotEmpty() == true && easterEggDocument.enabled == true) {
                // Passes the URL checked above as the animation source, alongside the same texts
                // the other variant uses.
                MmdpEnrollmentScreenVariationContent.MmdpEnrollmentWithEasterEgg(
                    commonContent = commonContent,
                    loggedUserPassTitle =
                        toAccessibilityText(
                            text = contents.mmdpCopy?.primaryGuestHeader,
                            accessibilityText = contents.mmdpCopy?.primaryGuestHeaderAccessibility,
                        ),
                    managedGuestsPassesTitle =
                        toAccessibilityText(
                            text = contents.mmdpCopy?.managedGuestsHeader,
                            accessibilityText = contents.mmdpCopy?.managedGuestsHeaderAccessibility,
                        ),
                    nfcDisabledDialog = nfcDisabledDialogContent,
                    easterEggLottieJsonUrl = easterEggDocument.jsonUrl ?: "",
                )
            } else {
                // commonContent and the NFC dialog are passed by position, so they rely on the
                // constructor's parameter order. Reordering that constructor would break this call
                // or silently swap values of the same type.
                MmdpEnrollmentScreenVariationContent.MmdpEnrollmentWithoutEasterEgg(
                    commonContent,
                    loggedUserPassTitle =
                        toAccessibilityText(
                            text = contents.mmdpCopy?.primaryGuestHeader,
                            accessibilityText = contents.mmdpCopy?.primaryGuestHeaderAccessibility,
                        ),
                    managedGuestsPassesTitle =
                        toAccessibilityText(
                            text = contents.mmdpCopy?.managedGuestsHeader,
                            accessibilityText = contents.mmdpCopy?.managedGuestsHeaderAccessibility,
                        ),
                    nfcDisabledDialogContent,
                )
            }
        }
    }
