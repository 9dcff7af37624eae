/*
 * Removes the fragment with the given tag once the observed lifecycle is destroyed, doing nothing
 * if the activity has been collected or no such fragment exists.
 */
package com.evtetec.wdpro.ma.support.banner

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class MABannerAutoClosableObserver(
    activity: FragmentActivity, private val bannerTag: String?
) : LifecycleObserver {
    /**
     * A weak reference keeps this observer from holding the activity in memory while the lifecycle
     * owner still holds the observer.
     */
    private val activityReference = WeakReference(activity)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dismissBanner() {
        activityReference.get()?.let { activity ->
            with(activity.supportFragmentManager) {
                findFragmentByTag(bannerTag)?.let {
                    beginTransaction().remove(it).commitAllowingStateLoss()
                }
            }
        }
    }
}
