/*
 * Passes only when input holds a non-whitespace character; "   " and "" both fail.
 */
package com.evtetec.wdpro.profile_ui.ui.validation

import com.evtetec.wdpro.support.input.validation.BaseValidator

class EmptyWhiteSpacesValidator : BaseValidator() {
    override fun validate(input: String): Boolean {
        return input.trim().isNotEmpty()
    }
}
