/*
 * Default injectable implementation of the navigation-entry provider. Every screen (dining, park
 * reservation, reservation and standby pass) maps to the same hybrid web view activity entry, so
 * only the passed entryPt changes the result. The class is open, so a subclass can override a
 * single route.
 */
package com.evtetec.hkdlreservation

import android.content.Context
import com.evtetec.hkdlreservation.activities.ReservationHybridWebViewActivity
import com.evtetec.wdpro.valdelio.NavigationEntry
import javax.inject.Inject
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingUpAnimation

open class HKDLReservationNavEntriesBuilderProviderImpl @Inject constructor() :
    HKDLReservationNavEntriesBuilderProvider {

    companion object {
        @JvmField
        val ANIMATIONS = SlidingUpAnimation()
    }

    override fun getDiningActivityNavigationEntry(activity: Context, entryPt: String): NavigationEntry<*> {
        return ReservationHybridWebViewActivity.createNavigationEntry(activity, entryPt)
    }

    override fun getParkReservationActivityNavigationEntry(
        activity: Context,
        entryPt: String
    ): NavigationEntry<*> {
        return ReservationHybridWebViewActivity.createNavigationEntry(activity, entryPt)
    }

    override fun getReservationActivityNavigationEntry(
        activity: Context,
        entryPt: String
    ): NavigationEntry<*> {
        return ReservationHybridWebViewActivity.createNavigationEntry(activity, entryPt)
    }

    override fun getStandbyPassActivityNavigationEntry(
        activity: Context,
        entryPt: String
    ): NavigationEntry<*> {
        return ReservationHybridWebViewActivity.createNavigationEntry(activity, entryPt)
    }

}
