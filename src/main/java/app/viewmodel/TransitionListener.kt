/*
 * Watches a transition for its host fragment. When the transition ends, it sends an accessibility
 * event for the host's close button. The other four callbacks do nothing.
 */
package app.viewmodel

import app.media.AccessibilityHelper
import androidx.transition.Transition

class TransitionListener(private val host: FacilityDetailFragment) : Transition.TransitionListener {
    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
        // Sends an accessibility event for the close button, if the view is bound
        AccessibilityHelper.getInstance(host.context).sendAccessibilityEvent(host.bindingOf()?.closeButton)
    }

    override fun onTransitionStart(transition: Transition) {
    }
}
