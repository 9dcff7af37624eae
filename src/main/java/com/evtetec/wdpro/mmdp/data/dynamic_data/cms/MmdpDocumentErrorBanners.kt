/*
 * Checks that a CMS document holds every error banner the app can show. Each of the six banners is
 * nullable, and isValid turns a missing banner into a failure named after its field. Banners that
 * are present are checked by their own isValid.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation.ValidationResult

data class MmdpDocumentErrorBanners(
    val weakOrNoInternetConnection: MmdpDocumentErrorBanner?,
    val failToLoadAnything: MmdpDocumentErrorBanner?,
    val noOneSelected: MmdpDocumentErrorBanner?,
    val cantChangeTheme: MmdpDocumentErrorBanner?,
    val failToAddToWallet: MmdpDocumentErrorBanner?,
    val notAllGuestsWereAbleToBeLoaded: MmdpDocumentErrorBanner?
) : MmdpDocumentValidation {

    /**
     * All six results are joined with ValidationResult's plus operator, so every banner is
     * evaluated and none is skipped when an earlier one fails.
     */
    override fun isValid(): ValidationResult =
        (weakOrNoInternetConnection?.isValid() ?: ValidationResult.Failed("weakOrNoInternetConnection")) +
                (failToLoadAnything?.isValid() ?: ValidationResult.Failed("failToLoadAnything")) +
                (noOneSelected?.isValid() ?: ValidationResult.Failed("noOneSelected")) +
                (cantChangeTheme?.isValid() ?: ValidationResult.Failed("cantChangeTheme")) +
                (failToAddToWallet?.isValid() ?: ValidationResult.Failed("failToAddToWallet")) +
                (notAllGuestsWereAbleToBeLoaded?.isValid() ?: ValidationResult.Failed("notAllGuestsWereAbleToBeLoaded"))
}
