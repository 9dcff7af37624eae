/*
 * Forwards back-navigation events to the fragments in the given FragmentManager and returns
 * whether any of them consumed the event.
 */
package com.evtetec.wdpro.mmdp.common.navigation

import androidx.fragment.app.FragmentManager

import javax.inject.Inject

/**
 * class responsible to notify all fragments on same screen
 * about back navigation intentions
 */
class MmdpBackNavigationNotifierImpl @Inject constructor() : MmdpBackNavigationNotifier {

    override fun onDeviceBackClicked(fragmentManager: FragmentManager): Boolean {
        // any stops at the first listener that returns true, so later fragments never see the
        // event. With no listeners the result is false.
        return fragmentManager.fragments.any {
            it is MmdpNavigationEventListener &&
                    it.onNavigationEvent(MmdpNavigationEventListener.NavigationEvent.DeviceBackButtonClicked)
        }
    }

    override fun onToolbarBackNavigationClicked(fragmentManager: FragmentManager): Boolean {
        return fragmentManager.fragments.any {
            it is MmdpNavigationEventListener &&
                    it.onNavigationEvent(MmdpNavigationEventListener.NavigationEvent.NavigationBarBackClicked)
        }
    }
}
