package com.evtetec.wdpro.ma.support.core.common

import android.view.ViewTreeObserver

/**
 * Removes itself on the first pre-draw pass and sends an event through the activity's navigator.
 */
class DaggerOptionalBaseActivityOnPreDrawListener(
    private val observer: ViewTreeObserver,
    private val activity: DaggerOptionalBaseActivity
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removing through an observer that is no longer alive throws, so it is checked first; the
        // event is sent either way.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        }
        activity.maNavigator.sendEvent("99")
        // Returning true lets this frame draw.
        return true
    }
}
