/*
 * Text paired with an icon asset, valid only when both the asset id and the text are non-empty.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation

data class DasCmsTextWithIcon(
  val assetId: String?,
  val text: String?,
  val textAccessibility: String?
) : MagicAccessDocumentValidation {
  override fun isValid(): MagicAccessDocumentValidation.ValidationResult {
    // The order decides which field is reported: when both are empty the result names assetId, and
    // textAccessibility is never checked.
    return when {
      assetId.isNullOrEmpty() -> MagicAccessDocumentValidation.ValidationResult.Failed("assetId")
      text.isNullOrEmpty() -> MagicAccessDocumentValidation.ValidationResult.Failed("text")
      else -> MagicAccessDocumentValidation.ValidationResult.Successful
    }
  }
}
