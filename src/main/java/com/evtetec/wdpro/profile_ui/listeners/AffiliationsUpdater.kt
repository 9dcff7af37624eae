/*
 * Implements every OAuth listener callback as a no-op and holds a private routine that fetches the
 * compact affiliations summary for the signed-in user's swid and stores it in the cache under that
 * swid.
 */
package com.evtetec.wdpro.profile_ui.listeners

import app.tracking.CrashHelper
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.authentication.OAuthListener
import com.evtetec.wdpro.profile_ui.model.AffiliationsCache
import com.evtetec.wdpro.service.business.UserApiClient
import java.io.IOException
import javax.inject.Inject

internal class AffiliationsUpdater @Inject constructor(
        private val affiliationsCache: AffiliationsCache,
        private val userApiClient: UserApiClient,
        private val configuration: ProfileConfiguration,
        private val authenticationManager: AuthenticationManager,
        private val crashHelper: CrashHelper) : OAuthListener {

    override fun onLogin() {
    }

    override fun onNewUserData() {
    }

    override fun onLogoutFromCurrentApp() {}
    override fun onLogout() {}
    override fun showSignIn() {}
    private fun updateAffiliations() {
        try {
            val swid = authenticationManager.userSwid
            // With no signed-in swid nothing is fetched and the cache keeps its current contents.
            if (swid != null) {
                val affiliations = userApiClient.getAffiliationsSummaryCompact(swid)
                affiliationsCache.updateCache(swid, affiliations)
            }
        } catch (e: IOException) {
            // Only IOException is caught: it is wrapped and logged, and the cache is left
            // unchanged; any other exception propagates to the caller.
            crashHelper.logHandledException(Exception("Affiliations update fail", e))
        }
    }
}
