/*
 * Decides whether a ContactUs model is unusable, where true means invalid.
 */
package com.evtetec.wdpro.park.model

interface ContactUsValidator {
    fun isNotValidModel(contactUs: ContactUs): Boolean
}
