/*
 * Sealed variants, each carrying only the fields of one aspect of an option item, so a when over
 * them can be exhaustive.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpicker

sealed class OptionItemPayload {
    data class SelectState(val isSelected: Boolean) : OptionItemPayload()
    data class ImageUrl(val imageUrl: String?) : OptionItemPayload()
    /**
     * The three button fields travel together as a single value.
     */
    data class OptionButtonState(val optionButtonName: CharSequence?, val isShowOptionButton: Boolean, val isAvailableToShowOptionButton: Boolean) : OptionItemPayload()
    data class OptionName(val optionName: CharSequence) : OptionItemPayload()
}
