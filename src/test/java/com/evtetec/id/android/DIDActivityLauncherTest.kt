package com.evtetec.id.android

import android.app.Activity
import android.content.Intent
import com.evtetec.id.android.activities.DIDLightBoxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * How a session request reaches the LightBox screen: the request travels in the intent; from the
 * app's context the screen opens as a new task, from an activity it opens for a result under the
 * request's code.
 */
@RunWith(RobolectricTestRunner::class)
class DIDActivityLauncherTest {

    private val request = DIDRequest(256, """{"optionalConfigs":{}}""")

    @Test
    fun fromTheAppTheLightBoxOpensAsANewTaskWithTheRequest() {
        val app = RuntimeEnvironment.getApplication()

        DIDActivityLauncher(DIDLightBoxActivity::class.java).attemptLaunch(app, request)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DIDLightBoxActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val sent = intent.getParcelableExtra<DIDRequest>("com.evtetec.id.android.REQUEST")!!
        assertEquals(256, sent.requestCode)
        assertEquals(request.requestData, sent.requestData)
    }

    @Test
    fun fromAnActivityItOpensForAResultUnderTheRequestCode() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        DIDActivityLauncher(DIDLightBoxActivity::class.java).attemptLaunchAndSaveCurrentActivity(activity, request)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(256, started.requestCode)
        assertEquals(DIDLightBoxActivity::class.java.name, started.intent.component!!.className)
        assertEquals(0, started.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
