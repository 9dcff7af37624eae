/*
 * Describes the CMS document's JSON shape for Gson and checks that its required sections are
 * present. isValid builds one result per required part. It then joins them in a fixed order
 * through ValidationResult.plus.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation.ValidationResult

/**
 * Gson leaves absent keys null, so every property is nullable and isValid counts a null section as
 * a failure. errorBanners is read from the JSON key errorsBanner.
 */
data class MmdpCMSDocument(val version: String?,
                           val name: String?,
                           val externalDeeplink: Map<String, String>?,
                           val affiliations: MutableList<MmdpDocumentAffiliation>?,
                           val common: MmdpDocumentCommon?,
                           @field:SerializedName("errorsBanner")
                           val errorBanners: MmdpDocumentErrorBanners?,
                           val landingScreen: MmdpDocumentLandingScreen?,
                           val enrollPartySelection: MmdpDocumentEnrollPartySelection?,
                           val modalCardSelection: MmdpDocumentModalCardSelectionScreen?,
                           val managePasses: MmdpDocumentManagePassesScreen?,
                           val addPasses: MmdpDocumentAddPassesScreen?,
                           val allSet: MmdpDocumentAllSetScreen?,
                           val learnMore: MmdpDocumentLearnMoreScreen?)
    : MmdpDocumentValidation {

    override fun isValid(): ValidationResult {
        // A null or empty affiliations list fails with the name "affiliations". Any non-empty list
        // passes without its entries being checked.
        val isAfflicationValid = if (null == affiliations || affiliations.isEmpty()) {
            ValidationResult.Failed("affiliations")
        } else {
            ValidationResult.Successful
        }
        // Each present section uses its own isValid. A null section fails with its name, for
        // example a missing landingScreen gives Failed("landingScreen").
        val isCommonValid = common?.isValid() ?: ValidationResult.Failed("common")
        val isLandingScreenValid = landingScreen?.isValid() ?: ValidationResult.Failed("landingScreen")
        val isEnrollPartySelectionValid = enrollPartySelection?.isValid() ?: ValidationResult.Failed("enrollPartySelection")
        val isModalCardSelectionScreenValid = modalCardSelection?.isValid() ?: ValidationResult.Failed("modalCardSelection")
        val isAddPassesScreenValid = addPasses?.isValid() ?: ValidationResult.Failed("addPasses")
        val isAllSetScreenValid = allSet?.isValid() ?: ValidationResult.Failed("allSet")
        val isLearnMoreScreenValid = learnMore?.isValid() ?: ValidationResult.Failed("learnMore")

        // Only the parts listed here affect the result. version, name, externalDeeplink,
        // errorBanners and managePasses are never checked, so nulls there cannot fail validation.
        return isAfflicationValid
                .plus(isCommonValid)
                .plus(isLandingScreenValid)
                .plus(isEnrollPartySelectionValid)
                .plus(isModalCardSelectionScreenValid)
                .plus(isAddPassesScreenValid)
                .plus(isAllSetScreenValid)
                .plus(isLearnMoreScreenValid)
    }
}
