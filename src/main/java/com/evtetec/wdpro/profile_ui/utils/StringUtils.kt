/*
 * Text helpers: one normalises the casing of a string. The other joins two string resources into
 * one styled text, built by FontHelper from a list of spans.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.annotation.StringRes
import com.evtetec.wdpro.profile_ui.R
import fonts.FontHelper
import hq.TextSpan
import java.util.Locale

object StringUtils {

    @JvmStatic
    fun capitalizeFirstLetter(input: String?): String? {
        // Null and empty input come back unchanged, which also keeps substring(0, 1) from running
        // on an empty string.
        if (input == null || input.isEmpty()) {
            return input
        }
        val firstChar = input.substring(0, 1).uppercase(Locale.getDefault())
        // The rest is lower-cased, so "hELLO wORLD" becomes "Hello world". Both steps use the
        // default locale.
        val rest = input.substring(1).lowercase(Locale.getDefault())
        return firstChar + rest
    }

    @JvmStatic
    fun getFormattedText(context: Context, @StringRes boldStyledTextId: Int, @StringRes normalStyledTextId: Int): SpannableStringBuilder {
        // The bold-styled text comes first and the normal text second, each with its own style and
        // font string. FontHelper receives them in that order.
        val textSpanList = listOf(
                TextSpan(
                        context.getString(boldStyledTextId),
                        R.style.TWDCFont_Heavy_B1_D,
                        FontHelper.getDisneyHeavyString(context)),
                TextSpan(
                        context.getString(normalStyledTextId),
                        R.style.TWDCFont_Light_B2_D,
                        FontHelper.getDisneyRomanString(context)))
        return FontHelper.createSpannableStringBuilder(context, textSpanList)
    }
}
