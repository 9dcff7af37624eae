/*
 * Checks the checkOrRequestPermission extension on an Activity under Robolectric: when it returns
 * false, it has issued a request whose permission list the shadow activity records.
 */
package com.evtetec.wdpro.support.permissions

import android.Manifest
import android.app.Activity
import com.evtetec.wdpro.commons.permissions.Permissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsManagerTest {

    /** Above Android 10 a request that also holds background location is ignored by the platform. */
    @Test
    fun locationIsAskedAloneAboveAndroid10() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // 7 is the request code and null the second argument. For LOCATION the recorded request
        // holds fine location alone, with no background location in it.
        assertFalse(activity.checkOrRequestPermission(7, null, Permissions.LOCATION))
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
