/*
 * A URL span that keeps URLSpan's link styling but clears the underline after super has set it.
 */
package com.evtetec.wdpro.commons.utils

import android.text.TextPaint
import android.text.style.URLSpan

class LinkWithoutUnderline constructor(private val url: String) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
