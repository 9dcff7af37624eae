package com.evtetec.hkdlcore.views.selfie

import android.widget.TextView
import com.evtetec.hkdluilib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The selfie camera as the profile web page opens it (HKDLProfileWebServices.onTriggerSelfieCamera): on a device
 * without a camera it asks for no permission and shows the camera-not-working label; the header's close button
 * answers the page with the close result and no image.
 */
@RunWith(RobolectricTestRunner::class)
class SelfieActivityTest {

    @Test
    fun withoutACameraTheScreenSaysSoAndCloseAnswersWithoutAnImage() {
        val selfie = Robolectric.buildActivity(SelfieActivity::class.java).setup().get()

        assertNull(shadowOf(selfie).lastRequestedPermission)
        val disabled = selfie.binding.selfieView.findViewById<TextView>(R.id.disabledLabel)
        assertTrue(disabled.isShown)
        assertEquals("page.paragraph.camera_not_working.text", disabled.text.toString())

        selfie.binding.toolbar.binding.toolbarIconLeft.performClick()
        assertEquals(SelfieActivity.SELFIE_RESULT_CODE_ON_CLICK_CLOSE_BUTTON, shadowOf(selfie).resultCode)
        assertNull(shadowOf(selfie).resultIntent)
        assertTrue(selfie.isFinishing)
    }
}
