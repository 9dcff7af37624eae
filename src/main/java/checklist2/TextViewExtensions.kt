/*
 * Extensions that copy nullable text data onto a TextView. A null text or null style leaves that
 * part of the view untouched.
 */
package checklist2

import android.widget.TextView
import com.evtetec.wdpro.facility.flex.TextDTO
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.flex.ColorUI
import app.di4.ColorResources

fun TextView.bindText(text: Text?, textUI: TextDTO? = null) {
    text?.let {
        setText(it.text)
        // A null accessibility text keeps any earlier contentDescription, which a recycled view
        // may still carry.
        it.accessibilityText?.let { accessibility ->
            contentDescription = accessibility
        }
    }
    textUI?.let {
        applyColors(it.textColor, it.backgroundColor)
    }
}

fun TextView.applyColors(textColor: String?, background: String?) {
    // ColorResources.black and ColorResources.transparent are passed as the second argument to
    // getColor when resolving each color string.
    setTextColor(ColorUI(textColor).getColor(this.context, ColorResources.black))
    setBackgroundColor(ColorUI(background).getColor(context, ColorResources.transparent))
}
