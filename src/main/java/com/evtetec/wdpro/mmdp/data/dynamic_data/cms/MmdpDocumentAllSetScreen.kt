package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation.ValidationResult

/**
 * Represent MmdpAllSetScreen CouchBase Document
 * @property mmdpCopy screen copy.
 * @property assets media asset details.
 */
data class MmdpDocumentAllSetScreen(
        @SerializedName("copy") val mmdpCopy: MmdpCopy?,
        val assets: Assets?
): MmdpDocumentValidation {

    /**
     * Validity depends only on the copy. Assets are never checked, and a null copy fails as
     * "mmdpCopy".
     */
    override fun isValid(): ValidationResult {
        val copyResult = mmdpCopy?.isValid()
        return if (copyResult != null) copyResult else ValidationResult.Failed("mmdpCopy")
    }

    /**
     * Represent Assets for MmdpDocumentAllSetScreen CouchBase Document.
     * @property topContent the video or Lottie content shown at the top.
     */
    data class  Assets(
            val topContent: MmdpDocumentVideoOrLottieModel?
    )

    /**
     * Represent MmdpCopy for MmdpDocumentAllSetScreen CouchBase Document.
     * @property title screen title.
     * @property titleAccessibility string will be read to the user for accessibility.
     * @property subtitle screen subtitle.
     * @property subtitleAccessibility string will be read to the user for accessibility.
     * @property listItems collection of elements to show.
     * @property doneButtonTitle done button title.
     * @property doneButtonTitleAccessibility the string that will be read for done button.
     * @property addPassesButtonTitle add to passes button title.
     * @property addPassesButtonTitleAccessibility the string that will be read for add to passes button.
     */
    data class MmdpCopy(
            val title: String?,
            val titleAccessibility: String?,
            val subtitle: String?,
            val subtitleAccessibility: String?,
            val listItems: List<MmdpDocumentListItem>?,
            val doneButtonTitle: String?,
            val doneButtonTitleAccessibility: String?,
            val addPassesButtonTitle: String?,
            val addPassesButtonTitleAccessibility: String?
    ): MmdpDocumentValidation {
        override fun isValid(): ValidationResult {
            // A null or empty list fails. A list where any item fails also fails as "listItems" as
            // a whole, not with the item's own field name. The check stops at the first failing
            // item.
            val listItemsCheck = if (listItems.isNullOrEmpty()) ValidationResult.Failed("listItems") else {
                val isListInvalid = listItems.any { listItem -> listItem.isValid() is ValidationResult.Failed }
                if (isListInvalid) ValidationResult.Failed("listItems")
                else null
            }

            // isNullOrEmpty rejects only null and "", so a whitespace-only title such as " " still
            // passes.
            val doneButtonTitleCheck = if (doneButtonTitle.isNullOrEmpty())
                ValidationResult.Failed("doneButtonTitle") else null
            val addPassesButtonTitleCheck = if (addPassesButtonTitle.isNullOrEmpty())
                ValidationResult.Failed("addPassesButtonTitle") else null

            // Only the first failure is reported, in this order: listItems, doneButtonTitle,
            // addPassesButtonTitle. The title, subtitle and accessibility strings never affect the
            // result.
            return listItemsCheck?: doneButtonTitleCheck ?: addPassesButtonTitleCheck ?:
                ValidationResult.Successful
        }
    }
}
