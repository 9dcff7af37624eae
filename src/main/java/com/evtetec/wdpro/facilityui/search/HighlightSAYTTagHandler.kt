/*
 * Turns text wrapped in highlight tags into a typeface span, using a lazily loaded Avenir Roman
 * typeface. On an opening tag it records the current output length, and on the closing tag it
 * spans from that position to the current end. Only one start position is held, so a nested
 * opening tag overwrites the earlier start.
 */
package com.evtetec.wdpro.facilityui.search

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spanned

import com.evtetec.wdpro.support.font.DisneyFonts
import com.evtetec.wdpro.support.font.DisneyTypefaceSpan

import org.xml.sax.XMLReader

/**
 * See: android.text.Html.TagHandler
 */
class HighlightSAYTTagHandler(context: Context) : Html.TagHandler {

    companion object {

        private const val HIGHLIGHT_TYPEFACE_SPAN_MISSING_NAME = ""

        private const val HIGHLIGHT_TAG = "highlight"
    }

    private val typeface: Typeface by lazy { DisneyFonts.getAvenirRomanTypeface(context) }

    /**
     * -1 means no opening tag has been seen yet, and the closing branch then adds no span.
     */
    private var highlightStartPosition = -1

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if (HIGHLIGHT_TAG == tag) {
            if (opening) {
                // The output length here is where the highlighted text will begin; for example,
                // "Big <highlight>" gives 4.
                highlightStartPosition = output.length
            } else {
                if (highlightStartPosition != -1) {
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended after the closing tag out of
                    // the span.
                    output.setSpan(
                        DisneyTypefaceSpan(HIGHLIGHT_TYPEFACE_SPAN_MISSING_NAME, typeface),
                        highlightStartPosition, output.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
