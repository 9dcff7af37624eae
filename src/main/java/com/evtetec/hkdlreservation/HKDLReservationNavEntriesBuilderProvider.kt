/*
 * Contract for building navigation entries to four reservation screens. Each method takes a
 * Context and an entry-point string and returns a NavigationEntry of unspecified type.
 */
package com.evtetec.hkdlreservation

import android.content.Context
import com.evtetec.wdpro.valdelio.NavigationEntry

interface HKDLReservationNavEntriesBuilderProvider {
    fun getDiningActivityNavigationEntry(activity: Context, entryPt: String): NavigationEntry<*>

    fun getParkReservationActivityNavigationEntry(activity: Context, entryPt: String): NavigationEntry<*>

    fun getReservationActivityNavigationEntry(activity: Context, entryPt: String): NavigationEntry<*>

    fun getStandbyPassActivityNavigationEntry(activity: Context, entryPt: String): NavigationEntry<*>
}
