package com.evtetec.wdpro.profile_ui.ui.style

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link span drawn without underline whose taps go to a listener instead of a browser.
 */
class ClickableSpanNoUnderline(
    private val url: String,
    private val listener: OnURLClickListener?
) : ClickableSpan() {

    interface OnURLClickListener {
        fun onURLClick(url: String)
    }

    override fun onClick(widget: View) {
        listener?.onURLClick(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
