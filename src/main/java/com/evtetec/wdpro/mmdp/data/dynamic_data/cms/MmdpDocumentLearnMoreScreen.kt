/*
 * Gson-mapped learn-more screen document whose validity rests only on its "copy" block; assets are
 * never validated. MmdpCopy checks its list items with MmdpDocumentListItem.isValid, then its
 * required strings, and reports the first failing field name.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation.ValidationResult

data class MmdpDocumentLearnMoreScreen(
    @field:SerializedName("copy") val mmdpCopy: MmdpCopy?,
    val assets: Assets?
) : MmdpDocumentValidation {

    override fun isValid(): ValidationResult {
        return mmdpCopy?.isValid() ?: ValidationResult.Failed("mmdpCopy")
    }

    data class Assets(
        val topContent: MmdpDocumentVideoOrLottieModel?
    )

    data class MmdpCopy(
        val title: String?,
        val titleAccessibility: String?,
        val subtitle: String?,
        val subtitleAccessibility: String?,
        val listItems: List<MmdpDocumentListItem>?,
        val tipsTitle: String?,
        val tipsTitleAccessibility: String?,
        val tipsListItems: List<MmdpDocumentListItem>?,
        val disclaimer: String?,
        val disclaimerAccessibility: String?
    ) : MmdpDocumentValidation {

        override fun isValid(): ValidationResult {
            // A null list gives null != false, so it counts as invalid; an empty list gives any ==
            // false and is caught by isNullOrEmpty below.
            val hasInvalidFields = listItems?.any { it.isValid() is ValidationResult.Failed } != false
            // Returns the first failure only, so missing listItems and disclaimer reports just
            // "listItems"; titles, tips and accessibility text are not checked.
            return when {
                listItems.isNullOrEmpty() || hasInvalidFields -> ValidationResult.Failed("listItems")
                subtitle.isNullOrEmpty() -> ValidationResult.Failed("subtitle")
                disclaimer.isNullOrEmpty() -> ValidationResult.Failed("disclaimer")
                else -> ValidationResult.Successful
            }
        }
    }
}
