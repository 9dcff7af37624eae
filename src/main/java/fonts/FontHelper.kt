/*
 * Loads the app's fonts from resources and applies them to text. Every typeface getter ends in
 * getFont, which falls back to Typeface.DEFAULT when ResourcesCompat returns no font. The role
 * getters map title, message, label and number to the roman font and button and filter to the
 * medium font. createSpannableStringBuilder resolves each TextSpan's font name to a font resource
 * at runtime and wraps the typeface in the private FontSpan, so it affects both drawing and
 * measuring.
 */
package fonts

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.di2.FontIds
import hq.TextSpan

/**
 * The app's fonts (res/font) by role. A font that fails to load falls back to the system default.
 */
object FontHelper {

    @JvmStatic
    fun getFont(context: Context, fontId: Int): Typeface =
        ResourcesCompat.getFont(context, fontId) ?: Typeface.DEFAULT

    @JvmStatic
    fun getTypeface(context: Context, fontId: Int): Typeface = getFont(context, fontId)

    /** The body font. */
    @JvmStatic
    fun getTypeface(context: Context?): Typeface = getFont(requireNotNull(context), FontIds.twdc_font_roman)

    @JvmStatic
    fun getRegularTypeface(context: Context): Typeface = getFont(context, FontIds.twdc_font_roman)

    @JvmStatic
    fun getTwdcRomanTypeface(context: Context): Typeface = getFont(context, FontIds.twdc_font_roman)

    @JvmStatic
    fun getLightTypeface(context: Context): Typeface = getFont(context, FontIds.twdc_font_light)

    @JvmStatic
    fun getMediumTypeface(context: Context): Typeface = getFont(context, FontIds.twdc_font_medium)

    /**
     * Bold and heavy resolve to the same heavy font.
     */
    @JvmStatic
    fun getBoldTypeface(context: Context): Typeface = getFont(context, FontIds.twdc_font_heavy)

    @JvmStatic
    fun getHeavyTypeface(context: Context): Typeface = getFont(context, FontIds.twdc_font_heavy)

    @JvmStatic
    fun getTitleTypeface(context: Context): Typeface = getTypeface(context)

    @JvmStatic
    fun getMessageTypeface(context: Context): Typeface = getTypeface(context)

    @JvmStatic
    fun getLabelTypeface(context: Context): Typeface = getTypeface(context)

    @JvmStatic
    fun getNumberTypeface(context: Context): Typeface = getTypeface(context)

    @JvmStatic
    fun getButtonTypeface(context: Context): Typeface = getMediumTypeface(context)

    @JvmStatic
    fun getFilterTypeface(context: Context): Typeface = getMediumTypeface(context)

    /** Sets the body font, keeping the view's bold or italic style. */
    @JvmStatic
    fun applyFont(textView: TextView) {
        // Only the style bits are kept; a view with no typeface gets NORMAL.
        textView.setTypeface(getTypeface(textView.context), textView.typeface?.style ?: Typeface.NORMAL)
    }

    /** Sets the font again after the text changed, as setting spanned text may reset it. */
    @JvmStatic
    fun refreshFont(textView: TextView) {
        applyFont(textView)
    }

    /** Names of the fonts, as [createSpannableStringBuilder] takes them. */
    @JvmStatic
    fun getDisneyHeavyString(context: Context): String =
        context.resources.getResourceEntryName(FontIds.twdc_font_heavy)

    @JvmStatic
    fun getDisneyRomanString(context: Context): String =
        context.resources.getResourceEntryName(FontIds.twdc_font_roman)

    /** Joins the spans' texts, each in its text appearance and named font. */
    @JvmStatic
    fun createSpannableStringBuilder(context: Context, textSpans: List<TextSpan>): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        for (textSpan in textSpans) {
            val start = builder.length
            // start and end bracket just this span's text, and the EXCLUSIVE_EXCLUSIVE flags keep
            // text inserted later at either edge out of both spans.
            builder.append(textSpan.text)
            val end = builder.length
            builder.setSpan(TextAppearanceSpan(context, textSpan.style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // getIdentifier returns 0 when the app package has no font resource with that name.
            // Such a span keeps its text appearance but gets no FontSpan.
            val fontId = context.resources.getIdentifier(textSpan.fontName, "font", context.packageName)
            if (fontId != 0) {
                builder.setSpan(FontSpan(getFont(context, fontId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    private class FontSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        /**
         * Both overrides are needed: updateMeasureState makes layout measure with the same
         * typeface that is drawn, so widths match.
         */
        override fun updateDrawState(paint: TextPaint) = apply(paint)

        override fun updateMeasureState(paint: TextPaint) = apply(paint)

        private fun apply(paint: Paint) {
            paint.typeface = typeface
        }
    }
}
