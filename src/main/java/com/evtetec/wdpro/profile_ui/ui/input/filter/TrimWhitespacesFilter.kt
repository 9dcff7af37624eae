/*
 * Strips every whitespace character from each chunk of text entering a field, so typing or pasting
 * "a b c" yields "abc".
 */
package com.evtetec.wdpro.profile_ui.ui.input.filter

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

/**
 * Removes all whitespaces characters from text input.
 */
class TrimWhitespacesFilter : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // Capacity covers the whole chunk from start; the result can only be shorter.
        val filteredString = StringBuilder(source.length - start)
        // Starts true and turns false at the first whitespace, so true here means nothing was
        // removed.
        var whitespacesFound = true
        for (i in start until end) {
            val c = source[i]
            if (!c.isWhitespace()) {
                filteredString.append(c)
            } else {
                whitespacesFound = false
            }
        }

        // Returning null tells the framework to accept the source unchanged, avoiding a needless
        // replacement.
        return if (whitespacesFound) null else {
            if (source is Spanned) {
                // carry the source's spans over to the filtered text
                val spannableString = SpannableString(filteredString)
                TextUtils.copySpansFrom(
                    source,
                    start, spannableString.length, null, spannableString, 0
                )
                spannableString
            } else {
                filteredString
            }
        }
    }
}
