/*
 * Starts second-level activities from a weakly held activity, adding a shared-element scene
 * transition when the helper supplies view pairs. Both methods build the same options bundle; the
 * second also requests a result, optionally routed to a fragment.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.valdelio.Navigator
import java.lang.ref.WeakReference

class NavigationUtils (
    activity: AppCompatActivity,
    private val transitionHelper: SharedTransitionHelper,
    private val navigator: Navigator
) {
    /**
     * Held weakly so this helper does not keep a finished activity alive; once it is collected,
     * each call does nothing.
     */
    private val weakActivity: WeakReference<AppCompatActivity> = WeakReference(activity)

    fun navigateToSecondLevelActivity(intent: Intent?) {
        val activity: AppCompatActivity = weakActivity.get() ?: return
        // An empty pair array leaves the bundle null, so the activity starts with its default
        // animation.
        val transitionBundle =
            transitionHelper.getPairedViewsSecondLevelActivityTransition().takeIf { it.isNotEmpty() }?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    *it
                ).toBundle()
            }
        activity.startActivity(intent, transitionBundle)
    }

    fun navigateToSecondLevelActivityWithRequestCode(
        intent: Intent,
        fragment: Fragment?,
        requestCode: Int
    ) {
        val activity: AppCompatActivity = weakActivity.get() ?: return
        val transitionBundle =
            transitionHelper.getPairedViewsSecondLevelActivityTransition().takeIf { it.isNotEmpty() }?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    *it
                ).toBundle()
            }
        // With a fragment, the result goes to that fragment under the same request code; otherwise
        // the activity receives it.
        if (fragment != null) {
            activity.startActivityFromFragment(
                fragment,
                intent,
                requestCode,
                transitionBundle
            )
        } else {
            activity.startActivityForResult(intent, requestCode, transitionBundle)
        }
    }
}
