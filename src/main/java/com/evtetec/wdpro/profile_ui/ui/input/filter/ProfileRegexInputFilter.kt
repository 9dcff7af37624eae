/*
 * Allows a typed character only if it alone fully matches the regex given at construction, so the
 * pattern should describe one character, e.g. "[0-9]".
 */
package com.evtetec.wdpro.profile_ui.ui.input.filter

import com.evtetec.wdpro.support.input.filter.PunctuatedTextFilter
import java.util.regex.Pattern

class ProfileRegexInputFilter(regExp: String) : PunctuatedTextFilter() {

    private val pattern: Pattern = Pattern.compile(regExp)

    private fun validateInputRegexChar(character: Char): Boolean {
        return pattern.matcher(character.toString()).matches()
    }

    override fun isCharAllowed(character: Char): Boolean {
        return validateInputRegexChar(character)
    }

}
