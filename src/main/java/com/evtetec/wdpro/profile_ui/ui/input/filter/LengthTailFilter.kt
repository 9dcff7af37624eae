package com.evtetec.wdpro.profile_ui.ui.input.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * An input filter that removes characters from the beginning (rather than the end) in order to
 * ensure a maximum length. Must be applied *BEFORE* [android.text.InputFilter.LengthFilter].
 */
class LengthTailFilter(val max: Int) : InputFilter {
    override fun filter(
        source: CharSequence?, sourceStart: Int, sourceEnd: Int,
        dest: Spanned, destStart: Int, destEnd: Int
    ): CharSequence? {
        // Room left once the replaced range is removed. For example, max 10, dest length 8,
        // replacing 2 characters gives keep = 10 - 6 = 4.
        var keep = max - (dest.length - (destEnd - destStart))
        return when {
            keep <= 0 -> ""
            // Only a tail of the inserted text fits.
            keep < sourceEnd - sourceStart -> source?.subSequence(sourceEnd - keep, sourceEnd)
            else -> null // keep original
        }
    }
}
