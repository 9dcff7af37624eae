/*
 * Declares the callbacks for opening onboarding and showing a facility's details.
 */
package com.evtetec.wdpro.virtualqueue.core.interfaces

interface MyDayActions {
    fun navigateToOnboarding()

    fun showFinderDetails(facilityId: String)
}
