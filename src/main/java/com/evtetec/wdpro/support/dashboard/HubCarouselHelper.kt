/*
 * Measures the pixel height a hub carousel card needs to fit its tallest item. It is a
 * process-wide singleton over the application context that reads dimension resources and builds
 * two text paints lazily, on first use. calculateItemHeight measures each item's title and
 * optional subtitle with textHeight, adds a fixed image-and-margins height, and keeps the maximum.
 * textHeight uses a single-line BoringLayout when the text is simple and fits, and otherwise a
 * wrapping StaticLayout.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.graphics.Paint
import android.text.BoringLayout
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint

import androidx.core.content.res.ResourcesCompat

import app.di2.DimenIds
import app.di2.FontIds

/**
 * Carousel helper class to calculate height of the hub carousel items
 */
class HubCarouselHelper private constructor(private val context: Context) {

    companion object {
        const val ZERO = 0

        /**
         * Volatile so a thread that reads a non-null instance outside the lock also sees it fully
         * constructed.
         */
        @Volatile
        private var instance: HubCarouselHelper? = null

        /**
         * Get an instance from [HubCarouselHelper] class
         */
        fun getInstance(context: Context): HubCarouselHelper = instance ?: synchronized(this) {
            // Checked again inside the lock because another thread may have created the instance
            // while this one waited.
            instance ?: HubCarouselHelper(context.applicationContext).also { instance = it }
        }
    }

    private val titleLineHeight: Int by lazy {
        context.resources.getDimensionPixelSize(DimenIds.hub_carousel_title_line_height)
    }

    private val subtitleLineHeight: Int by lazy {
        context.resources.getDimensionPixelSize(DimenIds.hub_carousel_subtitle_line_height)
    }

    private val textViewWidth: Int by lazy {
        // Card width minus a normal margin on each side; for example, a 300 px card with 16 px
        // margins leaves 268 px for text.
        context.resources.getDimensionPixelSize(DimenIds.multicard_carousel_item_width) - 2 * normalMargin
    }

    private val imageHeight: Int by lazy {
        context.resources.getDimensionPixelSize(DimenIds.multicard_carousel_item_height)
    }

    private val normalMargin: Int by lazy {
        context.resources.getDimensionPixelSize(DimenIds.margin_normal)
    }

    private val smallMargin: Int by lazy {
        context.resources.getDimensionPixelSize(DimenIds.margin_small)
    }

    /**
     * For example, a 200 px image with 16 px normal and 8 px small margins gives 200 + 16 + 8 + 16
     * = 240 px.
     */
    private val fixedComponentOfHeight: Int by lazy {
        // The sum of an image height and needed spaces
        imageHeight + normalMargin + smallMargin + normalMargin
    }

    private val carouselTitlePaint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = ResourcesCompat.getFont(context, FontIds.twdc_font_black_900)
            textSize = context.resources.getDimension(DimenIds.font_size_18)
        }
    }

    private val carouselSubtitlePaint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = ResourcesCompat.getFont(context, FontIds.twdc_font_roman)
            textSize = context.resources.getDimension(DimenIds.font_size_14)
        }
    }

    /**
     * Set [lineHeight], [textPaint] and [targetWidth] of a text view and get its height
     */
    private fun textHeight(
        text: String,
        lineHeight: Int,
        textPaint: TextPaint,
        targetWidth: Int
    ): Int {
        var height: Int? = null
        // getFontMetricsInt(null) returns the font's recommended line spacing, so this is the
        // extra space per line needed to reach lineHeight. For example, 24 px minus 21 px adds 3
        // px. The value is negative when the font's spacing exceeds lineHeight.
        val lineSpacing = (lineHeight - textPaint.getFontMetricsInt(null)).toFloat()
        // See if text is boring enough to bypass StaticLayout
        BoringLayout.isBoring(text, textPaint, null)?.let { metrics ->
            if (metrics.width <= targetWidth) {
                // isBoring returns null for text needing full layout, such as text with line
                // breaks. Text it accepts that fits within targetWidth is measured as one line,
                // with padding included as in the StaticLayout path.
                height = BoringLayout.make(
                    text, textPaint, targetWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f, lineSpacing, metrics, true
                ).height
            }
        }
        // Reached when the text was not boring or was wider than targetWidth, so it has to wrap.
        if (height == null) {
            // Uses the same alignment, spacing and padding as the boring path so both give
            // comparable heights. No line cap applies, so long text keeps adding lines.
            val staticLayout = StaticLayout.Builder.obtain(
                text, ZERO, text.length, textPaint, targetWidth
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.LTR)
                .setLineSpacing(lineSpacing, 1.0f)
                .setIncludePad(true)
                .setMaxLines(Integer.MAX_VALUE)
                .build()
            height = staticLayout.height
        }
        // Non-null here, because the StaticLayout branch assigns height whenever the boring branch
        // did not.
        return height!!
    }

    /**
     * Function to get the max height of  multi card items in pager
     */
    fun calculateItemHeight(items: List<ShowcaseItem>): Int {
        // Starts at Integer.MIN_VALUE so the first item always replaces it; for an empty list this
        // value is returned unchanged.
        var itemHeight = Integer.MIN_VALUE
        for (item in items) {
            val titleHeight = textHeight(
                item.title.text, titleLineHeight,
                carouselTitlePaint, textViewWidth
            )
            // A missing subtitle contributes no height.
            val subtitleHeight = item.subtitle?.let {
                textHeight(
                    it.text, subtitleLineHeight,
                    carouselSubtitlePaint, textViewWidth
                )
            } ?: ZERO
            // For example, a 50 px title, a 40 px subtitle and a 240 px fixed part give 330 px.
            val height = titleHeight + subtitleHeight + fixedComponentOfHeight
            if (height > itemHeight) {
                itemHeight = height
            }
        }
        return itemHeight
    }
}
