package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation.ValidationResult

/**
 * Represent card CouchBase Document
 * @property themeId card theme.
 * @property name card name.
 * @property nameAccessibility string that will be read by accessibility tools.
 * @property barHexColor hex color of the card bar.
 * @property analyticsId analytics identifier of the card.
 * @property isActive whether the card is active.
 * @property media media asset details
 */
data class MmdpDocumentCard(
        val themeId: String?,
        val name: String?,
        val nameAccessibility: String?,
        val barHexColor: String?,
        val analyticsId: String?,
        val isActive: Boolean?,
        val media: List<MmdpDocumentMediaAsset>?
): MmdpDocumentValidation {
    /**
     * analyticsId, isActive and media never affect the result. barHexColor only has to be
     * non-empty; its colour format is not checked.
     */
    override fun isValid(): ValidationResult {
        val themeIdCheck = if (themeId.isNullOrEmpty())
            ValidationResult.Failed("themeId") else null

        val nameCheck = if (name.isNullOrEmpty())
            ValidationResult.Failed("name") else null

        val nameAccessibilityCheck = if (nameAccessibility.isNullOrEmpty())
            ValidationResult.Failed("nameAccessibility") else null

        val barHexColorCheck = if (barHexColor.isNullOrEmpty())
            ValidationResult.Failed("barHexColor") else null

        // Only the first failing field is reported, in the order themeId, name, nameAccessibility,
        // barHexColor.
        return themeIdCheck ?: nameCheck ?: nameAccessibilityCheck ?: barHexColorCheck ?: ValidationResult.Successful
    }
}
