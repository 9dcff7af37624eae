/*
 * Outcome of one validation check; the colors are color resource IDs used to style the field.
 */
package com.evtetec.commerce.hkdlcommercelib.view

import com.evtetec.commerce.hkdlcommercelib.R

data class HyperionTextFieldValidationResult(
    val isValid: Boolean,
    val errorMessage: CharSequence? = null,
    val errorColor: Int = R.color.hyperion_orange_700,
    val validColor: Int = R.color.hyperion_blue_700
)
