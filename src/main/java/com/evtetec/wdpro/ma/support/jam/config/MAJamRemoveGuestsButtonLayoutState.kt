/*
 * Two positions for the remove-guests button relative to the resolution list.
 */
package com.evtetec.wdpro.ma.support.jam.config

enum class MAJamRemoveGuestsButtonLayoutState {
    TOP_OF_RESOLUTIONS,
    BOTTOM_OF_RESOLUTIONS
}
