/*
 * Answers the authentication layer's logged-in question by asking the Hong Kong profile service
 * provider, taken once from the profile configuration at construction, and passing it the stored
 * context.
 */
package com.evtetec.wdpro.hkdl.di

import android.content.Context

import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.HKDLProfileServiceProvider
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider

class HKDLAuthenticatorDataProvider(private val context: Context, hkdlProfileConfiguration: HKDLProfileConfiguration) : AuthenticationDataProvider {

    private var hkdlProfileServicesProvider: HKDLProfileServiceProvider = hkdlProfileConfiguration.hkdllProfileServiceProvider

    override fun isUserLoggedIn() = hkdlProfileServicesProvider.isLoggedIn(context)
}
