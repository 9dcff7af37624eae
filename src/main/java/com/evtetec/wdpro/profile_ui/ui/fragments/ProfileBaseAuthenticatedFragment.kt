/*
 * Base class for first-level screens that load the signed-in user's profile on every resume and
 * wipe it on pause. Subclasses route the ProfileDataEvent to processFetchProfileResponse, which
 * stores the payload and calls populatePersonalInformation. A failed fetch shows the profile
 * loading error banner instead of closing the activity, unlike the second-level variant. Cleaners
 * registered in viewCleanerUtil are run and then discarded on each pause.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments

import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.service.model.Profile
import app.media.ViewCleanerRegistry

abstract class ProfileBaseAuthenticatedFragment : ProfileBaseFragment() {

    protected var profile: Profile? = null
    protected var viewCleanerUtil = ViewCleanerRegistry()

    abstract fun registerViewsToClean()

    fun cleanPersonalInformation() {
        viewCleanerUtil.cleanAll()
        viewCleanerUtil.viewCleaners.clear()
    }

    abstract fun populatePersonalInformation()

    /**
     * hideProgress runs before either branch, so the spinner started in onResume is cleared on
     * success and on failure.
     */
    protected fun processFetchProfileResponse(event: ProfileManager.ProfileDataEvent) {
        hideProgress()
        if (event.isSuccess) {
            profile = event.payload
            populatePersonalInformation()
        } else {
            showProfileErrorLoadingBanner()
        }
    }

    override fun onPause() {
        cleanPersonalInformation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Progress is shown before the SWID check, which is why the no-SWID branch must hide it
        // again.
        showProgress()
        val userSwid = authenticationManager.getUserSwid()
        // With no SWID, no fetch is sent: the progress is hidden and, with no id to retry with,
        // showProfileErrorLoadingBanner closes the screen.
        if (userSwid != null) {
            profileManager.fetchProfile(userSwid)
        } else {
            hideProgress()
            showProfileErrorLoadingBanner()
        }
    }
}
