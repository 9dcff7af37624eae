package com.evtetec.wdpro.facilityui.activities

import android.webkit.WebView
import app.dashboard.res.StringResources
import app.dashboard.res.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = ScheduleTestApplication::class)
class BrivaNiaWebViewActivityTest {

    @Test
    fun aBlockoutNoteOpensItsPageUnderItsHeaderWithTheSpokenTitle() {
        val url = "https://www.park.example/blockout-dates"
        // As the blockout calendar opens a note: its header text and its link.
        val intent = BrivaNiaWebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "Blockout dates", url)
        val controller = Robolectric.buildActivity(BrivaNiaWebViewActivity::class.java, intent)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val screen = controller.setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals("Blockout dates", screen.toolbar.headerTitle.toString())
        assertEquals(screen.getString(StringResources.accessibility_park_hours_web_view_title, "Blockout dates"),
            screen.toolbar.contentDescription.toString())
        assertEquals(url, shadowOf(screen.findViewById<WebView>(ViewIds.webview)).lastLoadedUrl)
    }
}
