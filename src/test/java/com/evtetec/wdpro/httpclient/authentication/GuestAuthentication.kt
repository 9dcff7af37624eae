package com.evtetec.wdpro.httpclient.authentication

import android.content.Context
import app.tracking.CrashHelper
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpTransport

/**
 * Test fixture: the app's AuthenticationManager for a guest who is signed in under [swid], or signed
 * out when it is null; its guest token comes from the AuthZ service at [authzServiceUrl] (by default none is reached).
 */
fun guestAuthenticationManager(context: Context, swid: String?, authzServiceUrl: String = "http://localhost/authz/"): AuthenticationManager {
    val environment = object : AuthEnvironment {
        override fun getAuthzServiceUrl() = authzServiceUrl
        override fun getAuthzClientId() = "HKDL-APP"
    }
    val listener = object : AuthenticatorListener {
        override fun showSignIn() {}
        override fun onNewUserData() {}
    }
    val guest = object : AuthenticationDataProvider {
        override fun isUserLoggedIn() = swid != null
        override fun provideUserSwid(): String? = swid
        override fun provideAuthZJwtToken(): String? = null
    }
    val analytics = AuthenticationAnalyticsHelper(CrashHelper())
    val accountManager = DisneyAccountManager(context, AuthConfig(), listener, analytics, SharedPrefUserDataStorage(context))
    return AuthenticationManager(context, accountManager, environment,
        AuthenticationApiClient(HttpApiClient.DefaultClient(HttpTransport()), environment, AuthConfig()),
        listener, guest, null, analytics)
}
