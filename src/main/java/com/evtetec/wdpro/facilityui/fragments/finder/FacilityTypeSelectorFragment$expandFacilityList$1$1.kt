/*
 * Waits for the list expansion started by ExpandFacilityListRunnable to finish, then asks
 * AccessibilityUtil to move focus to the fragment's close button; the other transition callbacks
 * do nothing.
 */
package com.evtetec.wdpro.facilityui.fragments.finder

import android.widget.TextView

import androidx.transition.Transition

import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.support.util.AccessibilityUtil

internal class ExpandFacilityListTransitionListener(private val runnable: ExpandFacilityListRunnable) : Transition.TransitionListener {

    override fun onTransitionEnd(transition: Transition) {
        // The fragment's view must still exist when the transition ends, or the non-null assertion
        // throws.
        AccessibilityUtil.getInstance(runnable.fragment.context).sendPostForFocus(runnable.fragment.view!!.findViewById<TextView>(R.id.closeButton))
    }

    override fun onTransitionCancel(transition: Transition) {

    }

    override fun onTransitionPause(transition: Transition) {

    }

    override fun onTransitionResume(transition: Transition) {

    }

    override fun onTransitionStart(transition: Transition) {

    }
}
