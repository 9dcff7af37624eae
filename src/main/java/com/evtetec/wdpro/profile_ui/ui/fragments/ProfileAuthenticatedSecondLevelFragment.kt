/*
 * Base class for second-level screens that show the signed-in user's profile. Each resume with a
 * SWID shows progress and asks profileManager for the profile. Subclasses pass the
 * ProfileDataEvent to processFetchProfileResponse, which stores the payload and calls
 * populatePersonalInformation, or closes the activity on failure. On pause, the registered
 * cleaners wipe the shown data and the registry is emptied, so cleaners must be registered again
 * before the next pause.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments

import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.service.model.Profile
import app.media.ViewCleanerRegistry

abstract class ProfileAuthenticatedSecondLevelFragment : ProfileBaseSecondLevelFragment() {

    @JvmField
    protected var profile: Profile? = null
    @JvmField
    protected var viewCleanerUtil = ViewCleanerRegistry()

    abstract fun registerViewsToClean()

    fun cleanPersonalInformation() {
        viewCleanerUtil.cleanAll()
        // Clearing after cleaning drops the cleaners, so a later pause cleans nothing until views
        // are registered again.
        viewCleanerUtil.viewCleaners.clear()
    }

    abstract fun populatePersonalInformation()

    protected fun processFetchProfileResponse(event: ProfileManager.ProfileDataEvent) {
        hideProgress()
        if (event.isSuccess) {
            profile = event.payload
            populatePersonalInformation()
        } else {
            requireActivity().finish()
        }
    }

    override fun onPause() {
        cleanPersonalInformation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val userSwid = authenticationManager.getUserSwid()
        // With no SWID, no progress is shown and no fetch is sent, so populatePersonalInformation
        // is not reached from this resume.
        userSwid?.let {
            showProgress()
            profileManager.fetchProfile(it)
        }
    }
}
