/*
 * Declares how callers get the navigation entry that opens the stamp screen.
 */
package com.evtetec.hkdl.estamp.ui

import android.content.Context
import com.evtetec.wdpro.valdelio.NavigationEntry

interface StampNavEntriesBuilderProvider {
    
    fun getStampActivityNavigationEntry(activity: Context, entryPt:String): NavigationEntry<*>
    


}
