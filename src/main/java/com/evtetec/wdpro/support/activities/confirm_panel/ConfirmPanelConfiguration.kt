package com.evtetec.wdpro.support.activities.confirm_panel

import ui.panel.PanelConfirmListener
import ui.panel.PanelStateListener

/**
 * A screen whose back press can ask "are you sure?" first: while the confirm panel is enabled,
 * leaving opens the panel, and the attached listener hears how the user answered.
 */
interface ConfirmPanelConfiguration : PanelConfirmListener {

    fun attachActionListener(panelActions: PanelStateListener?)

    fun enableConfirmPanel()
}
