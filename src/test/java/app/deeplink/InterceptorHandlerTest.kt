package app.deeplink

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Link intake before routing: DeepLinkRouter hands each link to the interceptors, and a link that
 * asks for permissions goes to the permissions flow first, with the link itself as its success step.
 */
@RunWith(RobolectricTestRunner::class)
class InterceptorHandlerTest {

    private val handler = InterceptorHandler(setOf(PermissionsDeepLinkInterceptor()))

    @Test
    fun permissionsLinkIsRewrittenIntoThePermissionsFlow() {
        val uri = handler.intercept(Uri.parse("hkdl://finder/detail?facilityId=42&permissions=location"))

        assertEquals("permissions", uri.host)
        assertEquals("location", uri.getQueryParameter("feature"))
        // The link goes on without its permissions parameter once the flow succeeds.
        assertEquals("hkdl://finder/detail?facilityId=42", uri.getQueryParameter("success"))
    }

    @Test
    fun otherLinksComeBackUnchanged() {
        val link = Uri.parse("hkdl://finder/detail?facilityId=42")

        assertSame(link, handler.intercept(link))
    }
}
