package com.evtetec.wdpro.hkdl.braze

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ImageButton
import androidx.test.core.app.ApplicationProvider
import app.di.HkdlDeepLinkHandler
import app.injection2.BrazeInboxIds
import com.braze.ui.contentcards.ContentCardsFragment
import com.evtetec.hkdlar.HKDLARConfiguration
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.support.widget.TaltaTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.bottombar.BottomNavigationFragment

/**
 * The notification inbox as the app's notifications link opens it: the link's title in the header,
 * Braze's content cards in the inbox's container and the tab bar below (a foundation screen);
 * the header's back closes the inbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class BrazeContentCardActivityTest {

    private val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()

    @Test
    fun theNotificationsLinkShowsTheContentCardsUnderItsTitle() {
        app.bottomBarWithoutTabs()
        val handler = HkdlDeepLinkHandler(app, HKDLARConfiguration(null),
            AuthenticationManager(app, null, null, null, null, null, null, null))
        val intent = handler.getNavigationEntryForHostOnly(Uri.parse("hkdl://notifications?title=Inbox"))!!.target as Intent
        val controller = Robolectric.buildActivity(BrazeContentCardActivity::class.java, intent)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val inbox = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Inbox", inbox.findViewById<TaltaTo>(BrazeInboxIds.toolbar_braze_inbox).headerTitle.toString())
        val fragments = inbox.supportFragmentManager
        assertTrue(fragments.findFragmentById(BrazeInboxIds.fragment_container_braze_inbox) is ContentCardsFragment)
        assertTrue(fragments.findFragmentById(inbox.getBottomBar().id) is BottomNavigationFragment)

        val toolbar = inbox.findViewById<TaltaTo>(BrazeInboxIds.toolbar_braze_inbox).toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(inbox.isFinishing)
    }
}
