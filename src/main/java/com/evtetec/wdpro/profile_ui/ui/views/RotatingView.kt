/*
 * Image view that switches between two rotation angles with a 500 ms rotation animation and
 * updates its content description to match. isRotated guards each direction, so repeated calls to
 * makeRotation or makeReverseRotation do nothing until the other one is called.
 */
package com.evtetec.wdpro.profile_ui.ui.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

public class RotatingView : AppCompatImageView {

    companion object {
        private val END_DEGREE = 45
    }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    var isRotated = false
    var startDegree = 0
    /**
     * This defaults to 45, so by default makeRotation turns from 0 to 45 degrees and
     * makeReverseRotation turns back to 0.
     */
    var endDegree = END_DEGREE
    var defaultContentDescription = "Open"
    var rotatedContentDescription = "Close"

    /**
     * The description is set at once, before the animation starts.
     */
    private fun doRotation(startDegree: Int, endDegree: Int, contentDescription: String) {
        setContentDescription(contentDescription)
        val animator = ObjectAnimator.ofFloat(this, View.ROTATION, startDegree.toFloat(), endDegree.toFloat())
        animator.setDuration(500)
        animator.start()
    }

    fun makeReverseRotation() {
        if (isRotated) {
            isRotated = false
            doRotation(endDegree, startDegree, defaultContentDescription)
        }
    }

    fun makeRotation() {
        if (!isRotated) {
            isRotated = true
            doRotation(startDegree, endDegree, rotatedContentDescription)
        }
    }
}
