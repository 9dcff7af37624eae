package com.evtetec.wdpro.park.activities

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import app.di4.ViewResources
import com.evtetec.wdpro.support.views.HyperionButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeeplinkLauncherActivityTest {

    @Test
    fun theTypedLinkIsOpenedAsAViewOfTheAppsScheme() {
        val controller = Robolectric.buildActivity(DeeplinkLauncherActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val screen = controller.setup().get()
        assertEquals("hkdl://", screen.findViewById<TextView>(ViewResources.tv_deeplink_schema).text.toString())

        screen.findViewById<EditText>(ViewResources.txt_deeplink).setText("profile/signin")
        screen.findViewById<HyperionButton>(ViewResources.launch_button).performClick()

        val started = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("hkdl://profile/signin"), started.data)
    }
}
