/*
 * Checks how the international phone validator counts digits, and how it handles separators,
 * surrounding spaces, null, empty and non-numeric input.
 */
package com.evtetec.wdpro.profile_ui.ui.validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InternationalPhoneValidatorTest {

    private val validator = InternationalPhoneValidator(10, "invalid phone")

    @Test
    fun limitsApplyToTheNumberWithoutSeparators() {
        // Only digits count toward the limit, and 10 acts as the minimum. Numbers with 10 and 12
        // digits pass, while 7 and 16 digits fail.
        assertTrue(validator.validate("(555) 123-4567"))
        assertTrue(validator.validate(" +852 2345 6789 1 "))
        assertFalse(validator.validate("555-1234"))
        assertFalse(validator.validate("1234567890123456"))
    }

    @Test
    fun emptyOrNonPhoneInputFails() {
        assertFalse(validator.validate(null))
        assertFalse(validator.validate(""))
        assertFalse(validator.validate("call me maybe"))
    }
}
