/*
 * Screen flags that implementers supply as three booleans; the remove-guests button position
 * defaults to TOP_OF_RESOLUTIONS unless overridden.
 */
package com.evtetec.wdpro.ma.support.jam.config

interface MAJamScreenConfig {
    val hasAllSetSection: Boolean
    val usesAdmissionTypeIcons: Boolean
    val supportsIndividualConflictResolutions: Boolean
    val removeGuestsButtonLayoutPosition: MAJamRemoveGuestsButtonLayoutState
        get() = MAJamRemoveGuestsButtonLayoutState.TOP_OF_RESOLUTIONS
}
