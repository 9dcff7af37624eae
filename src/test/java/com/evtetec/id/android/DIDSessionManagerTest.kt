package com.evtetec.id.android

import com.android.volley.TimeoutError
import com.evtetec.id.android.log.DIDTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A site-config load that gets no answer (offline, a timeout) fails the waiting request through
 * its failure callback, with the default recoverable failure.
 */
@RunWith(RobolectricTestRunner::class)
class DIDSessionManagerTest {

    @Test
    fun aSiteConfigLoadWithNoAnswerFailsTheRequestWithTheDefaultFailure() {
        val context = RuntimeEnvironment.getApplication()
        val failures = mutableListOf<DIDSessionManagerFailure>()

        DIDSessionManager(context).siteConfigLoadError(TimeoutError(), IDIDSessionManager.RequestFailure { failures.add(it) },
            DIDTracker.getInstance(context), "api:seteditableprofilefields")

        assertEquals(1, failures.size)
        assertEquals("SYSTEM_UNAVAILABLE", failures[0].keyErrorCode)
    }
}
