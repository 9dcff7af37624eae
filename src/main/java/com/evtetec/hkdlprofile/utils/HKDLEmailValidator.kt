package com.evtetec.hkdlprofile.utils

import android.util.Patterns
import com.evtetec.wdpro.support.input.validation.BaseValidator

/**
 * An email address as the platform's address pattern reads it; null or blank input is invalid.
 */
internal class HKDLEmailValidator : BaseValidator() {

    override fun validate(input: String?): Boolean =
        !input.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(input).matches()
}
