/*
 * Declares the profile operations reached through
 * HKDLProfileConfiguration.hkdllProfileServiceProvider: deeplink navigation, login state,
 * auto-login, sign-out, collectables, feature checks, and the user's profile and avatar. Calls
 * that take a callback interface report through it rather than returning a value, and every
 * context and callback parameter is nullable.
 */
package com.evtetec.hkdlprofile

import android.content.Context
import com.evtetec.hkdlprofile.apiHelper.HKDLCollectableAPIInterface
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface
import com.evtetec.hkdlprofile.model.HKDLAvatar
import com.evtetec.hkdlprofile.model.HKDLUserProfile
import com.evtetec.wdpro.valdelio.NavigationEntry

interface HKDLProfileServiceProvider {

    fun getProfileDeeplinkNavigationEntry(context: Context?, subFeature: String, parameters: Map<String, String?>?): NavigationEntry<*>?

    fun autoLogin(context: Context?, callback: HKDLDAPICallInterface?)

    fun isLoggedIn(context: Context?): Boolean

    fun getCollectables(context: Context?, callback: HKDLCollectableAPIInterface?)

    fun sendSignOut(context: Context?, apiInterface: HKDLDAPICallInterface?)

    fun isFeatureEnabled(featureId: String?): Boolean

    fun getHKDLUserProfile(context: Context?): HKDLUserProfile?

    fun getHKDLAvatar(context: Context?): HKDLAvatar?
}
