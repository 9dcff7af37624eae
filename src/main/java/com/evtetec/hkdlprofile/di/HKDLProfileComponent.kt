/*
 * Dagger subcomponent that fills the injected members of HKDLLoginPlugin and exposes the profile
 * configuration and the profile API service from its bindings.
 */
package com.evtetec.hkdlprofile.di

import dagger.Subcomponent
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.network.ProfileApiService
import com.evtetec.hkdlprofile.rahybrid.HKDLLoginPlugin

@Subcomponent
interface HKDLProfileComponent {
    fun inject(hkdlLoginPlugin: HKDLLoginPlugin)
    fun hkdlProfileConfiguration(): HKDLProfileConfiguration
    fun hkdlProfileAPIService() : ProfileApiService
}
