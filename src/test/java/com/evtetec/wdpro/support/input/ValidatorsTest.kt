/*
 * Checks the two input validators on their edge cases. EmptyValidator rejects null and
 * whitespace-only text but accepts padded text. RegexValidator accepts only when the pattern
 * covers the entire input, so "Ann1" fails against letters alone.
 */
package com.evtetec.wdpro.support.input

import com.evtetec.wdpro.support.input.validation.EmptyValidator
import com.evtetec.wdpro.support.input.validation.RegexValidator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatorsTest {

    @Test
    fun aRequiredFieldNeedsMoreThanBlankSpace() {
        val validator = EmptyValidator()
        assertFalse(validator.validate(null))
        assertFalse(validator.validate("   "))
        assertTrue(validator.validate(" Ann "))
    }

    @Test
    fun theRegexMustMatchTheWholeInput() {
        val validator = RegexValidator("[A-Za-z]+")
        assertTrue(validator.validate("Ann"))
        assertFalse(validator.validate("Ann1"))
    }
}
