/*
 * Injected startup hook whose initialize call triggers LightBoxSessionManager.initializeOneId.
 */
package com.evtetec.wdpro.profile_ui.di

import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager

import javax.inject.Inject

class ProfileStartup @Inject constructor(
    private val lightBoxSessionManager: LightBoxSessionManager,
) {
    fun initialize() {
        lightBoxSessionManager.initializeOneId()
    }
}
