/*
 * Treats a ContactUs model as invalid when any required value is missing.
 */
package com.evtetec.wdpro.park.model

class DefaultContactUsValidator : ContactUsValidator {
    /**
     * Stops at the first null or empty value among the URLs, error texts, and each error CTA's url
     * and title. A null url or CTA counts as missing.
     */
    override fun isNotValidModel(contactUs: ContactUs) = contactUs.url?.prod.isNullOrEmpty() ||
            contactUs.url?.nonProd("").isNullOrEmpty() ||
            contactUs.errorTitle.isNullOrEmpty() ||
            contactUs.errorMessage.isNullOrEmpty() ||
            contactUs.errorAcceptCTA?.url.isNullOrEmpty() ||
            contactUs.errorAcceptCTA?.title?.text.isNullOrEmpty() ||
            contactUs.errorCancelCTA?.url.isNullOrEmpty() ||
            contactUs.errorCancelCTA?.title?.text.isNullOrEmpty()
}
