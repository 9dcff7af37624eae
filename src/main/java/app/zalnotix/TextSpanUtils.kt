/*
 * Builds styled text for TextViews. The text can get an icon glyph appended in a separate font,
 * and double-quoted runs are set in bold. The result is bound to a view together with its
 * accessibility description. bindText goes through three steps: first the icon spannable, then the
 * bold quotes, then an optional icon colour. HTML rich text, when given, is used instead of the
 * spannable.
 */
package app.zalnotix

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.di2.FontIds
import app.media.HtmlTextHelper.setHtmlText
import com.evtetec.wdpro.support.dashboard.Text

/**
 * icon is a hexadecimal character code. For example, "263A" becomes the single character 0x263A,
 * which is appended after a space. When icon is null or not valid hex, the plain text is returned
 * with no span.
 */
fun createIconSpannable(context: Context, text: String, icon: String?): SpannableString {
    val mainTf = ResourcesCompat.getFont(context, FontIds.peptasia)
    val switchFont = TypefaceSpan2(Typeface.create(mainTf, Typeface.NORMAL))
    val iconSymbol = icon?.toIntOrNull(16)?.toChar()?.toString()
    return if (iconSymbol != null) {
        val spannable = SpannableString("$text $iconSymbol")
        // The glyph is always the last character, so the font span covers only the final position.
        spannable.setSpan(switchFont, spannable.length - 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable
    } else SpannableString(text)
}

/**
 * Bolds each run from an opening quote through its closing quote, both included. For "Tap "Allow"
 * now", the quotes at 4 and 10 produce a span from 4 to 11. An unmatched final quote bolds
 * everything to the end.
 */
fun applyBoldQuotes(spannable: SpannableString): SpannableString {
    var start = 0
    var end = 0
    while (start < spannable.length) {
        val startQuote = indexOfQuote(start, '"', spannable)
        if (startQuote == -1) break
        end = indexOfQuote(startQuote+1, '"', spannable)
        if (end == -1) end = spannable.length - 1
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), startQuote, end+1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The search resumes after the closing quote, so that quote cannot open the next pair.
        start = end + 1
    }
    return spannable
}

/**
 * Linear scan from start; returns -1 when the character does not occur.
 */
private fun indexOfQuote(start: Int, quoteChar: Char, spannable: Spannable): Int {
    for (i in start until spannable.length) {
        if (spannable[i] == quoteChar) return i
    }
    return -1
}

fun TextView.bindText(text: Text, icon: String?, iconColor: Int? = null, descriptionRichText: String? = null ) {
    val view = this
    val enhancedText = createIconSpannable(view.context, text.text, icon).let { applyBoldQuotes(it) }
    // Colours the last character, which is the icon glyph when the icon parsed.
    iconColor?.let {
        enhancedText.setSpan(ForegroundColorSpan(it), enhancedText.length - 1, enhancedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Rich text, when present, replaces the spannable text
    descriptionRichText.let { descriptionRichText?.let { it1 ->
        setHtmlText(view, it1)
    } } ?: { view.text = enhancedText }()
    // The content description is set only when accessibility text exists; otherwise the view keeps
    // whatever it had before.
    text.accessibilityText?.let { view.contentDescription = it }
}

/**
 * Binds text with bold quotes but no icon, colour or rich text.
 */
fun TextView.bindPlainText(text: Text) {
    val view = this
    view.text = applyBoldQuotes(SpannableString(text.text))
    text.accessibilityText?.let { view.contentDescription = it }
}
