package com.evtetec.id.android

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The guest's token times as the session reads them: each expiry is its creation time plus its
 * time to live, written and read back as ISO 8601 times; the refresh token gets the default
 * time to live when the answer names none; high trust lapses at once without its own; a token
 * without times reads as expired.
 */
@RunWith(RobolectricTestRunner::class)
class DIDTokenTest {

    private val created = 1_700_000_000_123L

    @Test
    fun expiriesAreTheCreationTimePlusEachTimeToLive() {
        val token = DIDToken(JSONObject().put("access_token", "at").put("swid", "{S}").put("ttl", 3600))

        token.setCreated(created)
        token.setExpires(created)
        token.setRefreshExpires(created)
        token.setHighTrust(created)

        assertEquals(created, token.created)
        assertEquals(created + 3_600_000L, token.expires)
        assertEquals(DIDToken.DEFAULT_REFRESH_TTL, token.refreshTTL)
        assertEquals(created + DIDToken.DEFAULT_REFRESH_TTL * 1000L, DIDUtils.toUnixTime(token.refreshTokenExpiration))
        assertEquals(created, token.highTrust)
        assertTrue(token.lowTrust)
    }

    @Test
    fun aFreshTokenIsValidAndOneWithoutTimesIsExpired() {
        val now = System.currentTimeMillis()
        val fresh = DIDToken(JSONObject().put("access_token", "at").put("ttl", 600).put("refresh_ttl", 7200).put("high_trust_expires_in", 300))
        fresh.setCreated(now)
        fresh.setExpires(now)
        fresh.setRefreshExpires(now)
        fresh.setHighTrust(now)

        assertTrue(fresh.secondsUntilAccessTokenExpiration in 599..600)
        assertTrue(fresh.secondsUntilRefreshTokenExpiration in 7199..7200)
        assertFalse(fresh.lowTrust)

        val bare = DIDToken(JSONObject().put("access_token", "at"))
        assertEquals(-1L, bare.created)
        assertEquals(-1L, bare.expires)
        assertTrue(bare.secondsUntilAccessTokenExpiration < 0)
        assertTrue(bare.secondsUntilRefreshTokenExpiration < 0)
        assertTrue(bare.lowTrust)
    }

    @Test
    fun anEmptyTokenTakesNoTimes() {
        val empty = DIDToken(JSONObject())
        empty.setCreated(created)
        empty.setRefreshExpires(created)

        assertFalse(empty.hasToken())
        assertFalse(empty.hasCreated())
        assertFalse(empty.hasRefreshExpires())
    }
}
