/*
 * Length limit is exclusive: with length 10, nine characters pass and ten fail.
 */
package com.evtetec.wdpro.profile_ui.ui.validation

import com.evtetec.wdpro.support.input.validation.BaseValidator

class MaxLengthValidator(val length: Int) : BaseValidator() {
    override fun validate(input: String): Boolean {
        return input.length < length
    }
}
