/*
 * Finishes an activity with its enter and exit animations suppressed.
 */
package com.evtetec.wdpro.ma.view_commons.extensions

import android.app.Activity

interface MAActivityTransitionExtensions {
    fun Activity.finishWithoutTransitions() {
        this.finish()
        this.overridePendingTransition(0, 0)
    }
}
