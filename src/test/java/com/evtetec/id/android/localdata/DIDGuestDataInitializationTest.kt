package com.evtetec.id.android.localdata

import com.evtetec.id.android.DIDGuest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The guest session across starts: the guest record that the session stored is the logged-in
 * guest after the next start (its token timed from that start), and once the session data is
 * cleared the next start has nobody logged in.
 */
@RunWith(RobolectricTestRunner::class)
class DIDGuestDataInitializationTest {

    @Test
    fun aStoredGuestIsLoggedInAtTheNextStartUntilTheSessionIsCleared() {
        val context = RuntimeEnvironment.getApplication()
        val storage = DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(context, null)
        val token = JSONObject().put("access_token", "at").put("refresh_token", "rt").put("swid", "{SWID}").put("ttl", 3600)
        storage.setGuestData(JSONObject().put("token", token).put("profile", JSONObject().put("swid", "{SWID}")).toString())

        DIDGuestDataInitializationStrategyFactory.getInitializationStrategy(context, null).loadGuest(storage)

        val guest = DIDGuest.getInstance()
        assertTrue(guest.isLoggedIn)
        assertEquals("{SWID}", guest.tokenInternal.swid)
        assertTrue(guest.tokenInternal.secondsUntilAccessTokenExpiration in 3599..3600)

        storage.clearSessionData()
        assertNull(storage.guestData)
        DIDGuestDataInitializationStrategyFactory.getInitializationStrategy(context, null).loadGuest(storage)

        assertFalse(DIDGuest.getInstance().isLoggedIn)
    }
}
