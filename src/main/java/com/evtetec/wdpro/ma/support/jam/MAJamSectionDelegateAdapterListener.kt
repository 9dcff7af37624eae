package com.evtetec.wdpro.ma.support.jam

import com.evtetec.wdpro.ma.support.jam.models.MAJamConflictResolution
import com.evtetec.wdpro.ma.support.jam.models.MAJamSection

/**
 * Listener for events coming from the [MAJamSectionDelegateAdapter].
 */
interface MAJamSectionDelegateAdapterListener<GuestModelType> {
    /**
     * Event tracking the [resolution] for the [section] being clicked
     */
    fun onResolveButtonClicked(
        section: MAJamSection<out GuestModelType>,
        resolution: MAJamConflictResolution,
    )

    /**
     * Event tracking the remove button of the [section] being clicked.
     */
    fun onRemoveSectionClicked(
        section: MAJamSection<out GuestModelType>,
    )
}
