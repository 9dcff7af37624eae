package com.evtetec.wdpro.mmdp.common.navigation

import androidx.fragment.app.FragmentManager

/**
 * entity which is able to notify about back navigation intention
 */
interface MmdpBackNavigationNotifier {

    /**
     * event of device back button clicked
     * @return true if event was handled by any of listeners
     */
    fun onDeviceBackClicked(fragmentManager: FragmentManager): Boolean

    /**
     * event of left navigation icon clicked
     * @return true if event was handled by any of listeners
     */
    fun onToolbarBackNavigationClicked(fragmentManager: FragmentManager): Boolean
}
