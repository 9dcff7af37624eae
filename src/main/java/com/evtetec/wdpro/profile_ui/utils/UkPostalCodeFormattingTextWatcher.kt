/*
 * Supplies the UK formatting rule to the shared postal code text watcher base.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.widget.EditText

internal class UkPostalCodeFormattingTextWatcher(editText: EditText, maxLength: Int) : AbstractPostalCodeTextWatcher(editText, maxLength) {
    companion object {
        private const val MAX_CHARS_BEFORE_ADDING_WHITESPACE_POSTAL_CODE_UK = 4
        private const val UK_POSTAL_CODE_SECOND_PART_LENGTH = 3
    }

    override fun formatPostalCode(postalCode: String): String {
        // All spaces are stripped first. Codes longer than four characters then get one space
        // before their last three. For example, "AB123CD" becomes "AB12 3CD", while "AB12" stays
        // as it is.
        var updatedText = postalCode.replace(" ", "")
        if (updatedText.length > MAX_CHARS_BEFORE_ADDING_WHITESPACE_POSTAL_CODE_UK) {
            updatedText = updatedText.substring(0, updatedText.length - UK_POSTAL_CODE_SECOND_PART_LENGTH) + " " +
                    updatedText.substring(updatedText.length - UK_POSTAL_CODE_SECOND_PART_LENGTH)
        }

        return updatedText
    }
}
