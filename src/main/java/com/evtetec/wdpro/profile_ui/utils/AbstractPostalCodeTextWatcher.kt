/*
 * Reformats a postal-code field in place as the user types, and each subclass supplies the rule
 * through formatPostalCode. beforeTextChanged stores the old length. afterTextChanged then
 * compares it with the new length to skip deletions, replaces the whole text with the formatted
 * string, and moves the cursor to follow any change in length.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal abstract class AbstractPostalCodeTextWatcher(
    private var editText: EditText,
    private var maxLength: Int
) : TextWatcher {

    /**
     * This is set while the watcher rewrites the text, because editable.replace fires
     * afterTextChanged again, and the nested call must do nothing.
     */
    private var isFormatting: Boolean = false
    private var originalLength: Int = 0

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // don't implement
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        originalLength = charSequence.length
    }

    override fun afterTextChanged(editable: Editable) {
        // Deletions are left unformatted, so a user can remove an inserted separator without it
        // coming back at once.
        val deleting = originalLength > editable.length
        if (!isFormatting && !deleting) {
            var selection = editText.selectionEnd
            val formatted = formatPostalCode(editable.toString())
            // For example, the Canadian subclass formats "K1A0B" with the cursor at 5 as "K1A 0B";
            // 5 equals the input length and is below maxLength, so the cursor moves to 6.
            if (formatted.length > editable.length && selection == editable.length && selection < maxLength) {
                // The formatted code is longer than the input and the cursor is at its end
                selection++
            } else if (editable.length > formatted.length) {
                // The text shrinks when formatting removes characters, so the cursor steps back
                // one.
                selection--
            }
            isFormatting = true
            editable.replace(0, editable.length, formatted)
            // setSelection outside 0..length would throw, so a cursor out of range is left where
            // replace put it.
            if (selection >= 0 && selection <= editText.length()) {
                editText.setSelection(selection)
            }
            isFormatting = false
        }
    }

    abstract fun formatPostalCode(postalCode: String): String
}
