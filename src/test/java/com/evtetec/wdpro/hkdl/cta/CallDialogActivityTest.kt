package com.evtetec.wdpro.hkdl.cta

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CallDialogActivityTest {

    /** The intent that the dining/reserve deep link builds: the whole link under "uri". */
    private fun open(link: Uri?): CallDialogActivity {
        val controller = Robolectric.buildActivity(
            CallDialogActivity::class.java, Intent().putExtras(Bundle().apply { putParcelable("uri", link) })
        )
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get()
    }

    @Test
    fun theReserveLinkAsksAndCallOpensTheDialerWithItsNumber() {
        val activity = open(Uri.parse("hkdl://dining/reserve?tel=85212345678&tel=85200000000"))
        ShadowLooper.idleMainLooper()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("85212345678", shadowOf(dialog).title)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:85212345678", dial.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAUriTheActivityCloses() {
        assertTrue(open(null).isFinishing)
    }
}
