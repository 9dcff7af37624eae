/*
 * Checks a US or Canadian phone number with the base length and global-format rules, then also
 * requires the separator-stripped, trimmed number to match a supplied regex.
 */
package com.evtetec.wdpro.profile_ui.ui.validation

import android.telephony.PhoneNumberUtils
import com.evtetec.wdpro.support.input.validation.RegexValidator

/**
 * Validates US / CA phone numbers.
 */

class CountryPhoneValidator(
    minimumPhoneNumber: Int,
    errorMessage: String?,
    accessibilityErrorMsg: String?,
    regex: String?
) :
    InternationalPhoneValidator(minimumPhoneNumber, errorMessage) {

    private val regExpValidator = RegexValidator(regex)

    init {
        accessibilityErrorMessage = accessibilityErrorMsg
    }

    override fun validate(phoneNumber: String?): Boolean {
        // && short-circuits, so the !! only runs after the base check has rejected null and empty
        // input.
        return (super.validate(phoneNumber)
                && regExpValidator.validate(
            PhoneNumberUtils.stripSeparators(phoneNumber!!.trim())
        ))
    }
}
