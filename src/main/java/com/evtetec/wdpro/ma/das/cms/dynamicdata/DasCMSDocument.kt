/*
 * Top-level content document that hands its asset map to the asset base class and holds one
 * section per screen. Validation asks four of those sections in turn and reports the first failing
 * one by its field name.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import com.evtetec.wdpro.ma.assets.adapter.MAAssetDocument
import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation

class DasCMSDocument(
  val version: String?,
  val name: String?,
  assets: Map<String, MAAssetDocument.MACouchbaseAsset>?,
  val common: CommonContent?,
  val primaryGuest: PrimaryGuest?,
  val selectGuest: SelectGuest?,
  val jam: JamDocument?,
  val review: Review?,
  val legalDetails: RawLegalDetailsContent?,
  val cancelParty: CancelParty?,
  val finder: FdsFinder
) : MAAssetDocument(assets), MagicAccessDocumentValidation {
  /**
   * Checks selectGuest, jam, review and legalDetails in that order and returns on the first
   * failure, so a failing jam and review yields only "jam", and the section's own field name is
   * lost. A null section passes, because the safe call gives null, which is not Failed.
   */
  override fun isValid(): MagicAccessDocumentValidation.ValidationResult {
    if (selectGuest?.isValid() is MagicAccessDocumentValidation.ValidationResult.Failed) {
      return MagicAccessDocumentValidation.ValidationResult.Failed("selectGuest")
    }
    if (jam?.isValid() is MagicAccessDocumentValidation.ValidationResult.Failed) {
      return MagicAccessDocumentValidation.ValidationResult.Failed("jam")
    }
    if (review?.isValid() is MagicAccessDocumentValidation.ValidationResult.Failed) {
      return MagicAccessDocumentValidation.ValidationResult.Failed("review")
    }
    if (legalDetails?.isValid() is MagicAccessDocumentValidation.ValidationResult.Failed) {
      return MagicAccessDocumentValidation.ValidationResult.Failed("legalDetails")
    }
    return MagicAccessDocumentValidation.ValidationResult.Successful
  }
}
