/*
 * Checks under Robolectric that the platform's authenticator lookup reaches
 * ParkAuthenticationService for the guest account type, and that the binder it returns answers a
 * token request. The test application supplies the AuthenticationManager through its injector. The
 * test assigns that manager before building the service, because the service is injected when it
 * is created. A local park API server answers the token calls. The authenticator is called through
 * its AIDL interface, and its answer is compared with what the manager holds afterwards.
 */
package com.evtetec.wdpro.httpclient.authentication

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationService
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationService_MembersInjector
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser
import parkapi.ParkApiStandIn

/** The application as the account authenticator service uses it: the graph injects the service's AuthenticationManager. */
class AuthenticationServiceTestApplication : Application(), HasAndroidInjector {
    /**
     * Set by the test before the service is created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authenticationManager: AuthenticationManager

    /**
     * Every injection request is treated as the authentication service, so any other target would
     * fail the cast with a ClassCastException.
     */
    override fun androidInjector() = AndroidInjector<Any> {
        ParkAuthenticationService_MembersInjector.injectAuthManager(it as ParkAuthenticationService, authenticationManager)
    }
}

/**
 * The account authentication service as the system's AccountManager reaches it: the manifest's authenticator for the
 * guest account type is ParkAuthenticationService, and the binder it hands over answers a token request with the
 * public token that the app's AuthenticationManager fetched from the token service and keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthenticationServiceTestApplication::class)
class AuthenticationServiceTest {

    private val app = ApplicationProvider.getApplicationContext<AuthenticationServiceTestApplication>()

    /**
     * Reads the accountType attribute, in the android namespace, from the root element of an
     * authenticator XML resource.
     */
    private fun accountType(xmlId: Int): String {
        val xml = app.resources.getXml(xmlId)
        // Moves past the document-start event, so the parser sits on the root tag when the
        // attribute is read.
        while (xml.eventType != XmlPullParser.START_TAG) xml.next()
        return xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType")
    }

    @Test
    fun accountManagerGetsTheGuestAccountsPublicTokenThroughTheAuthenticatorService() {
        // Each run gets its own server; baseUrl() gives its address, and the token service lives
        // under its authz/ path.
        val server = ParkApiStandIn.start(0)
        try {
            // Must run before the service is built below, since building it injects this manager.
            app.authenticationManager = guestAuthenticationManager(app, null, server.baseUrl() + "authz/")
            val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)
            // Of all the services that answer the authenticator intent, exactly one must declare
            // the guest account type in its authenticator meta-data; single() fails on none or on
            // several.
            val service = app.packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA).map { it.serviceInfo }
                .single { accountType(it.metaData.getInt(AccountManager.AUTHENTICATOR_META_DATA_NAME)) == DisneyAccountManager.ACCOUNT_TYPE }
            assertEquals(ParkAuthenticationService::class.java.name, service.name)

            // The authenticator binder checks that its caller holds this permission before it
            // handles a request.
            shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)
            // create() runs onCreate, so the service has been injected before onBind hands out its
            // binder.
            val binder = Robolectric.buildService(ParkAuthenticationService::class.java, intent).create().get().onBind(intent)
            // The binder is in-process, so the response is called before getAuthToken returns and
            // result is set by the time it is read; the !! fails the test if onResult never came.
            var result: Bundle? = null
            IAccountAuthenticator.Stub.asInterface(binder).getAuthToken(object : IAccountAuthenticatorResponse.Stub() {
                override fun onResult(value: Bundle?) {
                    result = value
                }

                override fun onRequestContinued() {}

                // Any error the authenticator reports fails the test with its message.
                override fun onError(errorCode: Int, errorMessage: String?) = fail(errorMessage)
            }, Account("guest", DisneyAccountManager.ACCOUNT_TYPE), AuthenticationManager.PUBLIC_TOKEN, Bundle())

            val token = result!!.getString(AccountManager.KEY_AUTHTOKEN)
            assertNotNull(token)
            // The token handed out must equal the one the manager now stores under the public
            // token type.
            assertEquals(token, app.authenticationManager.peekAuthToken(AuthenticationManager.PUBLIC_TOKEN).get())
        } finally {
            // Sits in finally so the server stops even when an assertion fails.
            server.stop()
        }
    }
}
