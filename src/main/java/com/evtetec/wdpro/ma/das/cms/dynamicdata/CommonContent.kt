/*
 * Holds shared content strings and admission-type entries keyed by string, and counts as valid
 * only when it carries a non-empty guest title.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation

data class CommonContent(
  val requiredGuestTitle: String?,
  val dlrAdmissionTypes: Map<String, AdmissionType>?,
  val norgiExpandedAccessibility: String?,
  val norgiCollapsedAccessibility: String?
) : MagicAccessDocumentValidation {

  /**
   * A null or empty title, for example "", fails and names requiredGuestTitle; the admission types
   * and accessibility strings are never checked.
   */
  override fun isValid(): MagicAccessDocumentValidation.ValidationResult {
    return if (!requiredGuestTitle.isNullOrEmpty()) {
      MagicAccessDocumentValidation.ValidationResult.Successful
    } else {
      MagicAccessDocumentValidation.ValidationResult.Failed("requiredGuestTitle")
    }
  }

  data class AdmissionType(val assetId: String?, val message: String?)
}
