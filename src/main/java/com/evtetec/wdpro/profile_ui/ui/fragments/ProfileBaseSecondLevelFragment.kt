/*
 * Extends the profile base for second-level screens: onCreate additionally requires the host to
 * implement ConfirmPanelConfiguration and keeps it, and each onResume disables the confirm panel
 * after the base creates its progress dialog. Panel callbacks are empty so subclasses override
 * only those they need.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments

import android.os.Bundle
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelConfiguration
import ui.panel.PanelStateListener

abstract class ProfileBaseSecondLevelFragment : ProfileBaseFragment(), PanelStateListener {
    protected lateinit var confirmToReturnActions: ConfirmPanelConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (activity !is ConfirmPanelConfiguration) {
            throw ClassCastException("Activity must implement ConfirmPanelConfiguration interface")
        }

        confirmToReturnActions = activity as ConfirmPanelConfiguration
    }

    override fun onNoReturn() {}
    override fun onPanelClosed() {}
    override fun onPanelOpened() {}
    override fun onResume() {
        super.onResume()

        // Disable the confirmation panel
        confirmToReturnActions.disableConfirmPanel()
    }

    override fun onYesCancel() {}
}
