/*
 * Formats Canadian postal codes for AbstractPostalCodeTextWatcher by dropping every space and
 * putting one space after the third character.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.widget.EditText
import java.text.Format
import java.text.MessageFormat

internal class CanadaZipCodeFormattingTextWatcher(
    editText: EditText,
    maxLength: Int
) : AbstractPostalCodeTextWatcher(editText, maxLength) {

    override fun formatPostalCode(postalCode: String): String {
        var formattedPostalCode = postalCode.replace(Constants.WHITE_SPACE_STRING, "")
        // Input of three or fewer characters comes back with its spaces removed and nothing else
        // changed. Longer input is split at index 3, so "k1a0b1" gives "k1a" and "0b1", joined as
        // "k1a 0b1".
        if (formattedPostalCode.length > CANADA_ZIP_CODE_INDEX_FORMAT[1]) {
            val formatter: Format = MessageFormat(CANADA_ZIP_CODE_MESSAGE_FORMAT)
            formattedPostalCode = formatter.format(arrayOf(
                formattedPostalCode.substring(CANADA_ZIP_CODE_INDEX_FORMAT[0], CANADA_ZIP_CODE_INDEX_FORMAT[1]),
                formattedPostalCode.substring(CANADA_ZIP_CODE_INDEX_FORMAT[1])
            ))
        }

        return formattedPostalCode
    }

    companion object {
        private val CANADA_ZIP_CODE_INDEX_FORMAT = intArrayOf(0, 3)
        private const val CANADA_ZIP_CODE_MESSAGE_FORMAT = "{0} {1}"
    }

}
