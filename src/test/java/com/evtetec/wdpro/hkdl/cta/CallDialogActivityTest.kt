/*
 * Opens CallDialogActivity with a "uri" extra and checks that the activity finishes when the link
 * is missing or its tel value is empty.
 */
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
        // The uri is put into the extras even when it is null, so the key is there but has no
        // value.
        val controller = Robolectric.buildActivity(
            CallDialogActivity::class.java, Intent().putExtras(Bundle().apply { putParcelable("uri", link) })
        )
        // The theme is set on the activity before setup creates it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // setup() runs the lifecycle through resume, so by now the activity has already decided
        // whether to finish.
        return controller.setup().get()
    }

    @Test
    fun withoutAUriTheActivityCloses() {
        assertTrue(open(null).isFinishing)
    }

    @Test
    fun aLinkWithAnEmptyNumberCloses() {
        // The tel parameter is present but empty.
        assertTrue(open(Uri.parse("hkdl://dining/reserve?tel=")).isFinishing)
    }
}
