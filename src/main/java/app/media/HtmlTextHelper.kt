package app.media

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

/**
 * Shows HTML copy (content-store texts, descriptions) in text views: the markup is rendered and
 * its links can be tapped.
 */
object HtmlTextHelper {

    /** The rendered HTML, or null for null text. */
    @JvmStatic
    fun fromHtml(html: String?): Spanned? = html?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }

    /** Renders the HTML into the view in the given colour. */
    @JvmStatic
    fun setText(textView: TextView, html: String, color: Int) {
        setHtmlText(textView, html)
        textView.setTextColor(color)
    }

    /** Renders the HTML into the view, with tappable links; a null view is left alone. */
    @JvmStatic
    fun setHtmlText(textView: TextView?, html: String) {
        textView ?: return
        textView.text = fromHtml(html)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** As [setHtmlText], and each link tap is also reported to the listener with its URL. */
    @JvmStatic
    fun setHtmlText(textView: TextView?, html: String, listener: ClickableUrlSpan.UrlClickListener) {
        textView ?: return
        val text = SpannableStringBuilder(fromHtml(html))
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val clickable = ClickableUrlSpan(span.url)
            clickable.setClickListener(listener)
            text.setSpan(clickable, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span))
            text.removeSpan(span)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
