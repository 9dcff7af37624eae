package adapters

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

/**
 * Binding adapters for TextView. The commerce collectible page binds its CMS description and
 * percentage through bindText (its title goes through plain setText): the text may carry HTML
 * markup, so it is shown as styled text; a null text clears the view.
 */
object TextViewAdapters {

    @JvmStatic
    @BindingAdapter("bindText")
    fun bindText(view: TextView, text: String?) {
        view.text = text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
    }
}
