/*
 * Intercepts navigation requests and routes them. If the lightbox navigator says an entry requires
 * authentication, the entry is parked as a pending navigation under a fixed key. The navigator
 * then opens a secondary sign-in lightbox, whose callbacks resume or drop the parked entry on the
 * UI thread. Lightbox entries that need no authentication get the activity's sticky listener id
 * and are handed to the lightbox navigator. Anything else returns false, so this listener does not
 * handle it.
 */
package com.evtetec.hkdlprofile.listeners

import com.evtetec.hkdlprofile.LightBoxNavigationEntry
import com.evtetec.hkdlprofile.LightBoxNavigator
import com.evtetec.hkdlprofile.lightbox.LightBoxCallbacks
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.commons.CommonsBaseActivity

/**
 * One key is used to store, resume and remove the parked entry.
 */
const val PENDING_NAVIGATION = "PENDING_NAVIGATION"

class HKDLProfileNavigationListener(val lightBoxNavigator: LightBoxNavigator) :
        Navigator.NavigationListener {

    val TAG = HKDLProfileNavigationListener::class.simpleName

    override fun onNavigate(navigator: Navigator, navigationEntry: NavigationEntry<*>?): Boolean {
        if (lightBoxNavigator.requiresAuthentication(navigationEntry)) {
            val signInNavigationEntryBuilder = LightBoxNavigationEntry.builderForSecondarySignIn.withCallbacks(object :
                    LightBoxCallbacks {
                override fun onCancel(): Boolean {
                    // Callbacks may arrive off the main thread, so the pending entry is dropped on
                    // the UI thread; cancel and error both discard it.
                    navigator.activity.runOnUiThread { navigator.removePendingNavigation(PENDING_NAVIGATION) }
                    return true
                }

                override fun onError(): Boolean {
                    navigator.activity.runOnUiThread { navigator.removePendingNavigation(PENDING_NAVIGATION) }
                    return true
                }

                override fun onSuccess(): Boolean {
                    navigator.activity.runOnUiThread { navigator.resumePendingNavigation(PENDING_NAVIGATION) }
                    return true
                }
            })

            // The entry is stored before the sign-in navigation starts, so onSuccess can later
            // resume it.
            navigator.putPendingNavigation(PENDING_NAVIGATION, navigationEntry)
            navigator.navigate(signInNavigationEntryBuilder.build())
            return true
        } else if (navigationEntry is LightBoxNavigationEntry) {
            (navigator.activity as? CommonsBaseActivity)?.run { navigationEntry.stickyEventListenerIds.add(stickyListenerId) }
            lightBoxNavigator.navigate(navigationEntry, navigator)
            return true
        }
        return false
    }
}
