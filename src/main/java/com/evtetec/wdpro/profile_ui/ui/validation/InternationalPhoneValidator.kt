/*
 * Accepts a phone number whose separator-stripped, trimmed form is in global format and whose
 * length lies within inclusive bounds given at construction, with 15 as the default maximum.
 */
package com.evtetec.wdpro.profile_ui.ui.validation

import android.telephony.PhoneNumberUtils
import com.evtetec.wdpro.support.input.validation.BaseValidator

/**
 * Base validator for phone numbers.
 */
open class InternationalPhoneValidator : BaseValidator {
    private val minPhoneLength: Int
    private val maxPhoneLength: Int

    // Maximum length defaults to 15 digits.
    constructor(minimumNumberOfDigits: Int, message: String?) :
        this(minimumNumberOfDigits, 15, message)

    constructor(
        minimumNumberOfDigits: Int,
        maximumNumberOfDigits: Int,
        message: String?
    ) : super(message) {
        minPhoneLength = minimumNumberOfDigits
        maxPhoneLength = maximumNumberOfDigits
    }

    override fun validate(phoneNumber: String?): Boolean {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return false
        }
        // Length is counted after stripping, so "+1 (555) 010-0000" becomes "+15550100000", 12
        // characters including the plus.
        val reduced = PhoneNumberUtils.stripSeparators(phoneNumber.trim())
        return (PhoneNumberUtils.isGlobalPhoneNumber(reduced)
                && reduced.length >= minPhoneLength && reduced.length <= maxPhoneLength)
    }
}
