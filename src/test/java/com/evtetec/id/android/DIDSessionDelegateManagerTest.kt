/*
 * Sends three responses through the singleton DIDSessionDelegateManager and checks where each one
 * lands. A delegate and a weakly held callback for request 266 are registered first. The first
 * cancelled 266 response reaches the callback's onFailure. The second 266 response and the 256
 * response reach the delegate, in the order they were sent. The delegate is removed at the end
 * because the singleton outlives the test.
 */
package com.evtetec.id.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.lang.ref.WeakReference

/**
 * Where the LightBox's results go: a result of the request a call waits on (email verification)
 * reaches that call's callback once, as a failure when it carries an error (e.g. the guest
 * cancelled); every other result reaches the session's delegate.
 */
@RunWith(RobolectricTestRunner::class)
class DIDSessionDelegateManagerTest {

    private val delegateResponses = mutableListOf<DIDResponse>()
    /**
     * Only onResponse records anything; the other delegate events are ignored here.
     */
    private val delegate = object : DIDSessionDelegate {
        override fun onResponse(response: DIDResponse) {
            delegateResponses.add(response)
        }

        override fun onReauth() {}

        override fun onLogout() {}

        override fun onForceTokenRefreshSuccess() {}

        override fun onForceTokenRefreshFailure(exception: DIDException) {}
    }

    @Test
    fun aCancelledEmailVerificationFailsItsCallbackAndOtherResultsGoToTheDelegate() {
        val context = RuntimeEnvironment.getApplication()
        val successes = mutableListOf<EmailVerificationCallbackData>()
        val failures = mutableListOf<EmailVerificationCallbackData>()
        val callback = object : OneIDCallback<EmailVerificationCallbackData> {
            override fun onSuccess(data: EmailVerificationCallbackData) {
                successes.add(data)
            }

            override fun onFailure(data: EmailVerificationCallbackData) {
                failures.add(data)
            }
        }
        val manager = DIDSessionDelegateManager.getInstance()
        manager.addCallback(delegate)
        // The callback is keyed by request code 266 and held through a WeakReference.
        manager.addOneIDCallback(266, WeakReference(callback))

        val cancelled = DIDResponse.fromRequest(DIDRequest(266), 0, DIDException("USER_CANCELLED"))
        manager.sendResponse(context, cancelled)
        // The callback has already been used once, so this copy goes to the delegate, as the [266,
        // 256] order shows.
        manager.sendResponse(context, DIDResponse.fromRequest(DIDRequest(266), 0, DIDException("USER_CANCELLED")))
        manager.sendResponse(context, DIDResponse(3, DIDRequest(256)))
        // Responses are delivered through the main looper, so nothing is recorded until it idles.
        ShadowLooper.idleMainLooper()

        // The response object is itself the callback's data type, so the exact instance is
        // compared in the failures list.
        assertTrue(cancelled is EmailVerificationCallbackData)
        assertEquals(listOf(cancelled), failures)
        assertTrue(successes.isEmpty())
        assertEquals(listOf(266, 256), delegateResponses.map { it.request.requestCode })
        assertEquals("USER_CANCELLED", delegateResponses[0].error.message)
        assertNull(delegateResponses[1].error)
        // Removing the delegate keeps it from receiving responses in later tests that share the
        // singleton.
        manager.removeCallback()
    }
}
