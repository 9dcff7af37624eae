/*
 * Defines the callback that fragments implement to receive back-navigation events, returning true
 * when they consume the event.
 */
package com.evtetec.wdpro.mmdp.common.navigation

interface MmdpNavigationEventListener {

    sealed class NavigationEvent {
        object DeviceBackButtonClicked : NavigationEvent()
        object NavigationBarBackClicked : NavigationEvent()
    }

    fun onNavigationEvent(navigationEvent: NavigationEvent): Boolean
}
