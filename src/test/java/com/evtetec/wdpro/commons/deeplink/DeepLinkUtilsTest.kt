package com.evtetec.wdpro.commons.deeplink

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.commons.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Links from content (action sheet, hub, health screens) are relative paths: they get the app's own
 * deep link scheme, with their first segment as the host; an absolute link is left as it is.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkUtilsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun relativeLinkGetsTheAppSchemeAndAbsoluteLinkIsKept() {
        val relative = DeepLinkUtils.addDeepLinkSchema(context, "brivania/showtimes")
        assertEquals(context.getString(R.string.deeplink_schema), relative.scheme)
        assertEquals("brivania", relative.host)
        assertEquals("/showtimes", relative.path)

        assertEquals(Uri.parse("https://example.org/a?b=c"), DeepLinkUtils.addDeepLinkSchema(context, "https://example.org/a?b=c"))
    }
}
