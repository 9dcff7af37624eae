/*
 * Carries a support URL with variants, plus the error title, message and two call-to-action rows;
 * isNotValidModel returns true once any required piece is null or empty.
 */
package com.evtetec.wdpro.park.model

import com.evtetec.wdpro.facility.model.LinkToAccountRowItem

/**
 * A null CTA row makes its url and title checks evaluate to null, which counts as empty, so the
 * model is invalid; nonProd is called with an empty argument, and variants is never checked.
 */
data class ContactUs(
    val url: ZendeskUrl? = null,
    val errorTitle: String? = null,
    val errorMessage: String? = null,
    val errorCancelCTA: LinkToAccountRowItem? = null,
    val errorAcceptCTA: LinkToAccountRowItem? = null,
    val variants: Map<String, ZendeskUrl>? = null
) {
    /**
     * This method make sure model has all required fields to be used showing feedback to user.
     */
    fun isNotValidModel(): Boolean =
        (url == null || url.prod.isNullOrEmpty() || url.nonProd("").isNullOrEmpty()) ||
            errorTitle.isNullOrEmpty() || errorMessage.isNullOrEmpty() ||
            errorAcceptCTA?.url.isNullOrEmpty() || errorAcceptCTA?.title?.text.isNullOrEmpty() ||
            errorCancelCTA?.url.isNullOrEmpty() || errorCancelCTA?.title?.text.isNullOrEmpty()
}
