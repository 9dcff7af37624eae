package com.evtetec.commerce.hkdlcommercelib.view

/**
 * Given a bound [TextFieldView], this [data class] is the model with values necessary to display
 * its fields.
 */
internal data class TextFieldDisplayModel(
    val label: CharSequence? = null,
    val placeHolder: CharSequence? = null,
    val error: CharSequence? = null,
    val showButtonLabel: CharSequence? = null,
    val inputType: Int,
    val labelContentDescription: String,
    val editTextContentDescription: String,
    val errorContentDescription: String
)
