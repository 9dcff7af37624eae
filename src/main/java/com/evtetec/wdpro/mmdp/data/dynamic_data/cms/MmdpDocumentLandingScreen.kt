/*
 * Checks whether the landing screen's CMS copy is usable. The outer class only hands the check to
 * its nested copy. The copy tests its list items and then its required strings in a fixed order,
 * and reports the first failing field by name.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation.ValidationResult

data class MmdpDocumentLandingScreen(
    @field:SerializedName("copy") val mmdpCopy: MmdpCopy?
) : MmdpDocumentValidation {

    override fun isValid(): ValidationResult =
        mmdpCopy?.isValid() ?: ValidationResult.Failed("mmdpCopy")

    data class MmdpCopy(
        val title: String?,
        val titleAccessibility: String?,
        val subtitle: String?,
        val subtitleAccessibility: String?,
        val listItems: List<MmdpDocumentListItem>?,
        val disclaimer: String?,
        val disclaimerAccessibility: String?,
        val ctaButton: String?,
        val ctaButtonAccessibility: String?,
        val noNfcDialogMessage: String?,
        val noNfcDialogCta: String?
    ) : MmdpDocumentValidation {

        override fun isValid(): ValidationResult {
            val listItemsAreNullOrEmpty = listItems.isNullOrEmpty()
            val listItemsAreNotValid =
                listItems?.any { it.isValid() is ValidationResult.Failed } == true

            // Only the first failure is returned: with an empty listItems and no title, the result
            // is Failed("listItems"). The accessibility texts and the no-NFC dialog texts are not
            // checked.
            return when {
                listItemsAreNullOrEmpty || listItemsAreNotValid -> ValidationResult.Failed(
                    "listItems"
                )
                title.isNullOrEmpty() -> ValidationResult.Failed("title")
                disclaimer.isNullOrEmpty() -> ValidationResult.Failed("disclaimer")
                ctaButton.isNullOrEmpty() -> ValidationResult.Failed("ctaButton")
                else -> ValidationResult.Successful
            }
        }
    }
}
