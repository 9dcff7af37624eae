/*
 * Supplies the navigation entry for the profile web-services screen from a context, an entry point
 * and a lightbox entry, or returns null.
 */
package com.evtetec.hkdlprofile

import android.content.Context
import com.evtetec.wdpro.valdelio.NavigationEntry

interface HKDLProfileNavEntriesBuilderProvider {

    fun getHKDLProfileWebServicesNavigationEntry(
        activity: Context, entryPt: String,
        lightBoxNavigationEntry: LightBoxNavigationEntry
    ): NavigationEntry<*>?

}
