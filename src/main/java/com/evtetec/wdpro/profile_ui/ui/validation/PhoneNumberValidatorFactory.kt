/*
 * Picks a phone validator for a country code, comparing "US" and "CA" case-insensitively and
 * treating null or any other code as international.
 */
package com.evtetec.wdpro.profile_ui.ui.validation

import android.content.Context
import annotations.ExportedApi
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.support.input.validation.BaseValidator

object PhoneNumberValidatorFactory {
    @ExportedApi
    @JvmStatic
    fun getValidator(context: Context, countryCode: String?): BaseValidator {
        val resources = context.resources
        return if ("US".equals(countryCode, ignoreCase = true)
            || "CA".equals(
                countryCode,
                ignoreCase = true
            )
        ) {
            // US and Canada need at least 10 digits, with the default 15 maximum, plus the US/CA
            // regex; the 10 also fills the error message.
            CountryPhoneValidator(
                10,
                resources.getString(
                    R.string.profile_phone_invalid_n_digit,
                    10
                ),
                resources.getString(
                    R.string.profile_accessibility_phone_invalid
                ),
                resources.getString(
                    R.string.regex_us_ca_phone
                )
            )
        } else {
            // Other countries accept 5 to 15 characters after stripping, with the accessibility
            // message set on the new instance before it is returned.
            InternationalPhoneValidator(
                5,
                15,
                resources.getString(R.string.profile_international_phone_invalid)
            ).also {
                it.accessibilityErrorMessage =
                    resources.getString(R.string.profile_accessibility_international_phone_invalid)
            }
        }
    }
}
