/*
 * Describes one row for HyperionTextFieldAdapter: its starting text, hint, whether blank input is
 * still checked, length limit, input type, layout, checks and accessibility descriptions.
 */
package com.evtetec.commerce.hkdlcommercelib.view

import android.text.InputType
import com.evtetec.hkdlcore.views.components.HyperionTextField

data class HyperionTextFieldDisplayModel(
    val defaultValue: String? = null,
    val placeHolder: CharSequence? = null,
    val isMandatoryField: Boolean = false,
    val maxInput: Int = 100,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val layoutType: HyperionTextField.LayoutType = HyperionTextField.LayoutType.NORMAL,
    val validationFunctionList: List<((String?) -> HyperionTextFieldValidationResult)>,
    val containerContentDescription: String,
    val textFieldContainerContentDescription: String? = null,
    val placeHolderContentDescription: String,
    val editTextContentDescription: String,
    val errorContentDescription:String
)
