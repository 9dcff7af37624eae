/*
 * Drives the activity's toolbar header through views looked up by id once, at construction. Each
 * view is nullable, so when the layout lacks one, calls that touch it do nothing. Titles go to the
 * toolbar, focus goes to the screen-name switcher, and visibility applies to the app bar
 * container.
 */
package com.evtetec.wdpro.ma.view_commons.helpers

import android.app.Activity
import android.view.View
import android.widget.TextSwitcher
import com.evtetec.wdpro.ma.support.core.common.DefaultMANavigationIconFactory
import com.evtetec.wdpro.ma.support.core.common.MANavigationIconFactory
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.common.setNavigationIconStyle
import com.evtetec.wdpro.ma.view_commons.R
import com.evtetec.wdpro.support.widget.TaltaTo
import com.google.android.material.appbar.AppBarLayout

class MATaltaToHelper(activity: Activity) : MAHeaderHelper {

    private val taltaTo: TaltaTo? = activity.findViewById(R.id.toolbar)

    private val taltaToContainer: AppBarLayout? = activity.findViewById(R.id.toolbar_container)

    private val screenName: TextSwitcher? = activity.findViewById(R.id.snowball_header_screen_name)

    @Deprecated("Use setTitle(content: TextWithAccessibility) instead.")
    override fun setTitle(text: String) {
        taltaTo?.setHeaderTitle(text)
    }

    override fun setTitle(content: TextWithAccessibility) {
        taltaTo?.setHeaderTitle(content.text)
        // Hands accessibility services accessibilityText as the title description, apart from the
        // displayed text.
        taltaTo?.setTitleContentDescription(content.accessibilityText)
    }

    override fun removeNavigationCloseIcon() {
        // Clears the icon, its description and its click listener together, so none of the three
        // is left behind.
        taltaTo?.setNavigationIcon(null)
        taltaTo?.toolbar?.navigationContentDescription = null
        taltaTo?.toolbar?.setNavigationOnClickListener(null)
    }

    override fun requestFocusOnHeader(onFocusTask: () -> Unit) {
        // The switcher is made focusable, in touch mode too, before requestFocus asks to move
        // focus to it.
        screenName?.isFocusable = true
        screenName?.isFocusableInTouchMode = true
        // Runs each time the header gains focus, so onFocusTask may run more than once.
        screenName?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onFocusTask()
        }
        screenName?.requestFocus()
    }

    override fun setNavigationCloseIcon(onNavigationClick: () -> Unit) {
        taltaTo?.setNavigationIconStyle(
            DefaultMANavigationIconFactory().getNavigationIcon(
                taltaTo.context,
                MANavigationIconFactory.MANavigationIconStyle.CLOSE
            ),
            onNavigationClick
        )
    }

    override fun setVisibility(viewVisibility: Int) {
        taltaToContainer?.visibility = viewVisibility
    }
}
