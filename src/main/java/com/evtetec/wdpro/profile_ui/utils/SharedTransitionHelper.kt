/*
 * Sets up an activity window for a slide-from-bottom enter transition and for shared system bar
 * elements. Construction requests the transition window features, so it must happen before the
 * activity's content is set, because requestFeature throws after that. It also paints the decor
 * view with the given colour, and a listener resets that background to transparent when the slide
 * ends. getPairedViewsSecondLevelActivityTransition returns the system bar views with fixed
 * transition names, for a caller to pass as shared elements.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.transition.Slide
import android.transition.Transition
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.util.Pair
import java.util.ArrayList

class SharedTransitionHelper @JvmOverloads constructor(private val activity: Activity, @ColorInt color: Int = Color.TRANSPARENT) {

    companion object {
        /**
         * Slide duration in milliseconds, converted to Long when it is set.
         */
        const val LENGTH_SHORT = 500
    }

    init {
        activity.window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        activity.window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activity.window.decorView.setBackgroundColor(color)
    }

    @JvmOverloads
    fun initSecondLevelActivityTransition(listener: DefaultTransitionListener? = null) {
        val transition = Slide(Gravity.BOTTOM)
        // The constructor's colour stays on the decor view only until this slide ends.
        transition.addListener(listenerToSetTransparentBackground)
        listener?.let { transition.addListener(it) }
        transition.duration = LENGTH_SHORT.toLong()
        // Keeps the status and navigation bar backgrounds out of the slide, so they do not move
        // with the content.
        excludeStatusAndNavigationBar(transition)
        activity.window.enterTransition = transition
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun excludeStatusAndNavigationBar(transition: Transition) {
        transition.excludeTarget(android.R.id.statusBarBackground, true)
        transition.excludeTarget(android.R.id.navigationBarBackground, true)
    }

    private val listenerToSetTransparentBackground: DefaultTransitionListener
        /**
         * The getter builds a new listener object on each access.
         */
        private get() = object : DefaultTransitionListener() {
            override fun onTransitionEnd(transition: Transition) {
                activity.window.decorView.setBackgroundColor(Color.TRANSPARENT)
            }
        }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    open class DefaultTransitionListener : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    }

    fun getPairedViewsSecondLevelActivityTransition(): Array<Pair<View, String>> {
        val list = ArrayList<Pair<View, String>>()
        var view = activity.findViewById<View>(android.R.id.statusBarBackground)
        // Either bar view can be absent and is then left out, so the array holds zero to two
        // pairs.
        if (view != null) {
            list.add(Pair.create(view, "android:status:background"))
        }
        view = activity.findViewById(android.R.id.navigationBarBackground)
        if (view != null) {
            list.add(Pair.create(view, "android:navigation:background"))
        }
        return list.toTypedArray()
    }
}
