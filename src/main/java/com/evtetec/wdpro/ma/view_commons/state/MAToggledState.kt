/*
 * Models a toggle as enabled or disabled, each carrying its selection, or as hidden with no
 * selection.
 */
package com.evtetec.wdpro.ma.view_commons.state

sealed class MAToggledState {
    data class Enabled(val isSelected: Boolean) : MAToggledState()
    data class Disabled(val isSelected: Boolean) : MAToggledState()
    object Hidden : MAToggledState()
}
