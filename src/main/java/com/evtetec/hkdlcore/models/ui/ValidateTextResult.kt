/*
 * Pairs a validity flag with the checked text. By default it is invalid and empty.
 */
package com.evtetec.hkdlcore.models.ui

data class ValidateTextResult(val isValid: Boolean = false, val validatedText: String = "")
