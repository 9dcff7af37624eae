package com.evtetec.wdpro.hkdl_ar_lib.tools

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.park.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The AR geofence alert's notification (the entry message of a geofence that the guest enters while
 * the app is in the background): it shows the message, and a tap hands the facility's
 * finder detail link to the app's link intake.
 */
@RunWith(RobolectricTestRunner::class)
class ARNotificationManagerTest {

    @Test
    fun anAlertShowsItsMessageAndItsTapOpensTheFacilityDetailLink() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARNotificationManager.showNotification(app, "The castle is around the corner", 101, Uri.parse("castle;entityType=Attraction"))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(101)
        assertEquals("The castle is around the corner", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Uri.parse("hkdl://finder/detail?facilityId=castle;entityType=Attraction"), tap.data)
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
    }
}
