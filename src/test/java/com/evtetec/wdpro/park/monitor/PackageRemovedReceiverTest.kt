package com.evtetec.wdpro.park.monitor

import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Package-removed cleanup: the manifest's PackageRemovedReceiver, injected as the app graph's
 * PackageRemovedReceiverSubcomponent does it, takes a removed package off the guest's account;
 * once no app shares the account, the guest is signed out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class PackageRemovedReceiverTest {

    @Test
    fun removingTheAccountsLastAppSignsTheGuestOut() {
        val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()
        val auth = guestAuthenticationManager(app, null)
        app.inject = { if (it is PackageRemovedReceiver) PackageRemovedReceiver_MembersInjector.injectAuthManager(it, auth) }
        // Signing in puts this app on the account.
        auth.saveUserData("{guest}", "guest@example.com", null)
        auth.setAuthToken(AuthenticationManager.GUEST_TOKEN, "token")

        fun removed(data: String) {
            val intent = Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse(data))
            // Delivered as the platform does it: to the receiver that the manifest declares for the broadcast.
            val declared = app.packageManager.queryBroadcastReceivers(intent, 0).single().activityInfo.name
            (Class.forName(declared).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
        }
        // An app that does not share the account, and data not of the form "package:<name>", change nothing.
        removed("package:com.example.other")
        removed("package:${app.packageName}:1")
        assertTrue(auth.isUserAuthenticated)

        removed("package:${app.packageName}")
        assertFalse(auth.isUserAuthenticated)
    }
}
