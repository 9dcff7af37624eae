/*
 * Extends URLSpan so a click still runs the platform's default link handling, then reports the
 * span's URL to a listener if one was set.
 */
package app.media

import android.text.style.URLSpan
import android.view.View

class ClickableUrlSpan(url: String) : URLSpan(url) {
    private var listener: UrlClickListener? = null

    fun setClickListener(listener: UrlClickListener) {
        this.listener = listener
    }

    override fun onClick(widget: View) {
        super.onClick(widget)
        listener?.onUrlClick(url)
    }

    interface UrlClickListener {
        fun onUrlClick(url: String)
    }
}
