/*
 * Finishes a reveal by running the optional callback and then setting the loading view to GONE, so
 * it no longer takes layout space.
 */
package com.evtetec.wdpro.support.views.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ContentDisplayedListener(private val contentViewDisplayed: (() -> Unit)?, private val loadingView: LoadingView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        contentViewDisplayed?.invoke()
        loadingView.visibility = View.GONE
    }
}
