/*
 * Html.TagHandler that applies a bold typeface span to text wrapped in a highlight tag. The
 * opening tag records how long the output is at that point, and the closing tag spans from there
 * to the current end. The typeface is loaded lazily from FontHelper the first time a closing tag
 * needs it.
 */
package search

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spannable
import org.xml.sax.XMLReader
import com.evtetec.hkdlprofile.utils.CustomTypefaceSpan
import fonts.FontHelper

/**
 * To highlight text using custom Html tag.
 * Create this class object and pass it into Html.fromHtml as TagHandler
 */
class HighlightTagHandler(context: Context) : Html.TagHandler {

    /**
     * A value of -1 means no opening tag has been seen yet, so a closing tag that comes first adds
     * no span.
     */
    private var highlightStartPosition: Int = -1
    private val typeface: Typeface by lazy {
        FontHelper.getBoldTypeface(context)
    }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if ("highlight" == tag) {
            if (opening) {
                // For example, if the output holds "abc" when the tag opens, the start is 3; if it
                // reaches length 6 at the close, the span covers 3 to 6.
                highlightStartPosition = output.length
            } else {
                if (highlightStartPosition != -1) {
                    output.setSpan(
                        CustomTypefaceSpan("", typeface),
                        highlightStartPosition,
                        output.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    companion object
}
