/*
 * Conflict status that can be parcelled. hasNoConflict is always the negation of hasConflict.
 */
package com.evtetec.wdpro.ma.support.jam

import android.os.Parcelable

interface MAJamConflictType : Parcelable {
    fun hasConflict(): Boolean
    fun hasNoConflict() = !this.hasConflict()
}
