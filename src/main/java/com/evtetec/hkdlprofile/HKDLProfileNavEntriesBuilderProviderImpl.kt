/*
 * Implements HKDLProfileNavEntriesBuilderProvider by handing every request straight to
 * HKDLProfileWebServices.createNavigationEntry; it has no dependencies to inject.
 */
package com.evtetec.hkdlprofile

import android.content.Context
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingUpAnimation
import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices
import com.evtetec.wdpro.valdelio.NavigationEntry
import javax.inject.Inject

class HKDLProfileNavEntriesBuilderProviderImpl @Inject constructor() : HKDLProfileNavEntriesBuilderProvider {

    override fun getHKDLProfileWebServicesNavigationEntry(activity: Context, entryPt: String, lightBoxNavigationEntry: LightBoxNavigationEntry): NavigationEntry<*>? {
        return HKDLProfileWebServices.createNavigationEntry(activity, entryPt, lightBoxNavigationEntry)
    }

    companion object {
        @JvmField
        val ANIMATIONS = SlidingUpAnimation()
    }

}
