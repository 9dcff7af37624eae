/*
 * Link span drawn with the normal link styling, but with the underline turned off.
 */
package app.glue

import android.text.TextPaint
import android.text.style.URLSpan

class UnderlinelessUrlSpan(private val url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
