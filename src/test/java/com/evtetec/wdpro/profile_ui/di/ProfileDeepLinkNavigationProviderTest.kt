package com.evtetec.wdpro.profile_ui.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProviderImpl
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigationEntry
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigatorAction
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity
import com.evtetec.wdpro.profile_ui.wallet.ProfileWalletIdActivity
import com.evtetec.wdpro.valdelio.NavigationEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile deep links: each path opens its profile screen or LightBox flow, behind the login check where the
 * screen shows the guest's own data.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileDeepLinkNavigationProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The three optional intents are null, and the sign-in-cancel entry throws, so any path that
     * asked for that entry would fail loudly instead of quietly getting one.
     */
    private val plugins = object : ProfilePluginProvider {
        override fun getResetPinIntent(context: Context): Intent? = null
        override fun getLinkMainEntrancePassIntent(context: Context): Intent? = null
        override fun getLinkAnnualPassIntent(context: Context): Intent? = null
        override fun getSignInCancelNavigationEntry(context: Context): NavigationEntry<*> = throw UnsupportedOperationException()
    }
    private val provider = ProfileDeepLinkNavigationProvider(
        context,
        ProfileConfiguration.Builder().withProfileNavEntriesBuilderProvider(ProfileNavEntriesBuilderProviderImpl(plugins)).build()
    )

    /**
     * Returns null for a link the provider does not handle, so each caller must check before using
     * the entry.
     */
    private fun open(link: String): NavigationEntry<*>? = provider.getNavigationEntry(Uri.parse(link))

    @Test
    fun accountLinksOpenTheirScreensBehindTheLoginCheck() {
        // The nested path and the short path must both land on the same activity.
        for (link in listOf("hkdl://profile/myaccount", "hkdl://myaccount")) {
            val landing = open(link)!!
            // The target is an explicit Intent, so comparing the component's class name checks the
            // destination without starting the activity.
            assertEquals(ProfileViewActivity::class.java.name, (landing.target as Intent).component!!.className)
            assertTrue(landing.isLoginRequired)
        }
        val wallet = open("hkdl://profile/paymentmethod")!!
        assertEquals(ProfileWalletIdActivity::class.java.name, (wallet.target as Intent).component!!.className)
        assertTrue(wallet.isLoginRequired)

        // The cast is part of the check: an entry of any other kind throws ClassCastException
        // here.
        val settings = open("hkdl://profile/accountsettings") as LightBoxNavigationEntry
        assertEquals(LightBoxNavigatorAction.UPDATE_PROFILE, settings.target)
        assertTrue(settings.isLoginRequired)
    }

    @Test
    fun signInAndAccountCreationLinksStartTheLightBoxFlowNamingTheirLink() {
        val signIn = open("hkdl://profile/signin") as LightBoxNavigationEntry
        assertEquals(LightBoxNavigatorAction.SECONDARY_SIGN_IN, signIn.target)
        // The source ends with the matched path in parentheses; for this link it is
        // profile/signin.
        assertTrue((signIn.source as String).endsWith("(profile/signin)"))

        val create = open("hkdl://profile/createaccount") as LightBoxNavigationEntry
        val registration = open("hkdl://registration") as LightBoxNavigationEntry
        assertEquals(LightBoxNavigatorAction.CREATE_ACCOUNT, create.target)
        assertEquals(LightBoxNavigatorAction.CREATE_ACCOUNT, registration.target)
        // Both links start the same action, but their sources must differ so the two origins stay
        // distinguishable.
        assertNotEquals(create.source, registration.source)

        // A profile path that matches no route gives no entry at all rather than a fallback
        // screen.
        assertNull(open("hkdl://profile/unknownpage"))
    }
}
