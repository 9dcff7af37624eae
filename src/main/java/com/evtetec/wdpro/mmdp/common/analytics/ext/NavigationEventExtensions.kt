/*
 * Turns a navigation event into a short action label: a device back press gives "Back", a
 * navigation-bar back gives "Close".
 */
package com.evtetec.wdpro.mmdp.common.analytics.ext

import com.evtetec.wdpro.mmdp.common.navigation.MmdpNavigationEventListener

internal fun MmdpNavigationEventListener.NavigationEvent.toAnalyticsAction(): String {
    // With no else branch, adding another event subtype stops compilation until it gets a label
    // here.
    return when (this) {
        is MmdpNavigationEventListener.NavigationEvent.DeviceBackButtonClicked -> "Back"
        is MmdpNavigationEventListener.NavigationEvent.NavigationBarBackClicked -> "Close"
    }
}
