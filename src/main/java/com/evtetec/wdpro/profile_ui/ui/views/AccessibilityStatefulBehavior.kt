/*
 * Keeps a TextView's enabled flag and its content description in step for accessibility. The
 * description is rebuilt only inside setEnabled, from the stored view text, the disabled message
 * when disabled, and the component name. Changes made through setText, setViewText or
 * setDisabledMessage reach the description only on the next setEnabled call.
 */
package com.evtetec.wdpro.profile_ui.ui.views

import android.view.View
import android.widget.TextView
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder

class AccessibilityStatefulBehavior(
    val view: TextView,
    private var viewText: String,
    private var defaultDisableMessage: String,
    private val componentName: String
) {

    fun asView(): View {
        return view
    }

    /**
     * Parts are appended in order text, message, name, and the message is skipped when the view is
     * enabled.
     */
    fun setEnabled(enabled: Boolean, errorMessage: String) {
        view.isEnabled = enabled
        view.let {
            val description = ContentDescriptionBuilder(it.context).apply {
                appendText(viewText)

                if (!enabled) {
                    appendPart(errorMessage)
                }
                appendPart(componentName)
            }.toString()
            it.setContentDescription(description)
        }
    }

    fun setEnabled(enabled: Boolean) {
        setEnabled(enabled, defaultDisableMessage)
    }

    fun setDisabledMessage(disabledMessage: String) {
        defaultDisableMessage = disabledMessage
    }

    fun setOnClickListener(onClickListener: View.OnClickListener) {

        view.setOnClickListener(onClickListener)
    }

    fun setText(textResource: Int) {
        val text = view.resources.getString(textResource)
        setViewText(text)
        view.text = text
    }

    fun setViewText(viewText: String) {
        this.viewText = viewText
    }
}
