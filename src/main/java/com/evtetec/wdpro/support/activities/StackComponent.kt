/*
 * Defines what FoundationStackActivity exposes as stackComponent in STACK mode: the toolbar,
 * hiding the header without animation, setting the title, back stack events and confirm panel
 * configuration.
 */
package com.evtetec.wdpro.support.activities

import androidx.fragment.app.FragmentManager
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelConfiguration
import com.evtetec.wdpro.support.widget.TaltaTo

interface StackComponent : FragmentManager.OnBackStackChangedListener, ConfirmPanelConfiguration {

    val toolbar: TaltaTo

    fun hideHeaderNoAnimation()

    fun setToolbarTitle(title: CharSequence)

}
