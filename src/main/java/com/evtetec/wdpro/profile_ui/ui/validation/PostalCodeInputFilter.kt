/*
 * Allows whatever the parent filter allows plus '-'; every other character is decided by the
 * parent alone.
 */
package com.evtetec.wdpro.profile_ui.ui.validation

import com.evtetec.wdpro.support.input.filter.AlphanumericTextFilter

/**
 * Alphanumeric filter that also allows hyphens.
 */
class PostalCodeInputFilter : AlphanumericTextFilter() {
    override fun isCharAllowed(character: Char): Boolean {
        return super.isCharAllowed(character) || character == HYPHEN_CHARACTER
    }

    companion object {
        private const val HYPHEN_CHARACTER = '-'
    }
}
