/*
 * Expands the fragment's listSelectorContainer with an animated bounds change. It registers a
 * ChangeBounds transition with an overshoot interpolator and a duration from resources, then sets
 * the container height to WRAP_CONTENT. When the animation ends, its listener moves accessibility
 * focus to the close button.
 */
package com.evtetec.wdpro.facilityui.fragments.finder

import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout

import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.evtetec.wdpro.facilityui.R

internal class ExpandFacilityListRunnable(val fragment: FacilityTypeSelectorFragment) : Runnable {

    override fun run() {
        val changeBoundsTransition = ChangeBounds()
        changeBoundsTransition.interpolator = OvershootInterpolator(1.5f)
        changeBoundsTransition.duration = fragment.resources.getInteger(R.integer.baymax_category_list_expand_duration).toLong()
        changeBoundsTransition.addListener(ExpandFacilityListTransitionListener(this))
        // This must run before the height change, or the new size applies without animation.
        TransitionManager.beginDelayedTransition(fragment.view!!.findViewById<LinearLayout>(R.id.listSelectorContainer), changeBoundsTransition)

        // The height is edited in place and the params are then assigned back to the view, which
        // makes it lay itself out again.
        with(fragment.view!!.findViewById<LinearLayout>(R.id.listSelectorContainer)) {
            this.layoutParams.also {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.run {
                this@with.layoutParams = this
            }
        }
    }
}
