package app.viewmodel

import app.media.AccessibilityHelper
import y7.l_2

/**
 * Holds the fragment so d can reach its context and binding; the other four callbacks do nothing.
 */
class TransitionListener(private val host: FacilityDetailFragment) : l_2.f_2 {
    override fun a(transition: l_2) {
    }

    override fun b(transition: l_2) {
    }

    override fun c(transition: l_2) {
    }

    override fun d(transition: l_2) {
        // Sends an accessibility event for the close button, if the view is bound
        AccessibilityHelper.getInstance(host.context).sendAccessibilityEvent(host.bindingOf()?.closeButton)
    }

    override fun e(transition: l_2) {
    }
}
