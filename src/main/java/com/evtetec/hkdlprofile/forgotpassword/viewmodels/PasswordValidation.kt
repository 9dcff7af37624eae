/*
 * Four flags, one per password rule, for a candidate password.
 */
package com.evtetec.hkdlprofile.forgotpassword.viewmodels

data class PasswordValidation(
    val hasMinLength: Boolean,
    val hasUpper: Boolean,
    val hasLower: Boolean,
    val hasDigit: Boolean
)
