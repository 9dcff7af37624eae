/*
 * Passes when the input exactly equals the other field's text at validation time; the message,
 * fixed at construction, drops every '*' from that label, so "Email*" gives "Must match Email".
 */
package com.evtetec.wdpro.profile_ui.ui.validation

import com.evtetec.wdpro.support.input.ValidatedTextField
import com.evtetec.wdpro.support.input.validation.BaseValidator

class FieldMatchValidator(private val field: ValidatedTextField) :
    BaseValidator(
        String.format(
            "Must match %s",
            ASTERISK_REGEX.toRegex().replace(field.label, "")
        )
    ) {
    override fun validate(input: String): Boolean {
        return field.getText() == input
    }

    companion object {
        // Must escape the '*' character to satisfy regex.
        const val ASTERISK_REGEX = "\\*"
    }
}
