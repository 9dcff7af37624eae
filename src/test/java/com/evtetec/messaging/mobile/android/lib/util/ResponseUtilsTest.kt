/*
 * These tests check two paths of ResponseUtils. handleHttpError returns a successful response and
 * throws for an error response, with the error type chosen by the body's content.
 * handleGuestWriteOperation repeats a write block, passing true as the refresh flag on each retry
 * after a 412 answer that handleGuestWriteError turned into an OutdatedGuestException. Once the
 * attempts run out, the last failure is wrapped in a UmError.
 */
package com.evtetec.messaging.mobile.android.lib.util

import com.evtetec.messaging.mobile.android.lib.model.errors.BusinessError
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ResponseUtilsTest {

    // An error answer of the messaging service, with its Content-Type header.
    private fun error(code: Int, body: String, type: String): Response<Any> = Response.error(
        body.toResponseBody(type.toMediaType()),
        okhttp3.Response.Builder().code(code).message("error").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://localhost/guests/g1").build())
            .header("Content-Type", type).build()
    )

    /**
     * The AssertionError is thrown after the try block, so this helper's own catch never swallows
     * it.
     */
    private fun failureOf(block: () -> Unit): Throwable {
        try {
            block()
        } catch (e: Throwable) {
            return e
        }
        throw AssertionError("expected a failure")
    }

    @Test
    fun serverErrorsBecomeTheServicesMessageOrTheStatusAndBody() {
        val ok = Response.success<Any>("x")
        // The very same response object comes back.
        assertSame(ok, ResponseUtils.handleHttpError(ok))

        // A JSON body with a "message" field becomes a BusinessError that carries that message.
        val business = failureOf { ResponseUtils.handleHttpError(error(404, """{"message":"Guest not found"}""", "application/json; charset=utf-8")) }
        assertTrue(business is BusinessError)
        assertEquals("Guest not found", business.message)

        // A non-JSON body gives a plain UmError whose message holds both the status and the body
        // text.
        val plain = failureOf { ResponseUtils.handleHttpError(error(500, "upstream down", "text/plain")) }
        assertTrue(plain is UmError && plain !is BusinessError)
        assertTrue(plain.message!!.contains("500") && plain.message!!.contains("upstream down"))
    }

    @Test
    fun anOutdatedGuestWriteIsRetriedWithAFreshGuestUntilTheAttemptsRunOut() {
        val refreshes = mutableListOf<Boolean>()
        // Trace: attempt 1 runs with false and gets 412, attempt 2 runs with true and gets 412
        // again, and attempt 3 runs with true and returns normally, so the loop stops after three
        // calls.
        ResponseUtils.handleGuestWriteOperation(3) { refresh ->
            refreshes += refresh
            if (refreshes.size < 3) ResponseUtils.handleGuestWriteError(error(412, "", "text/plain"))
        }
        assertEquals(listOf(false, true, true), refreshes)

        var tries = 0
        val gaveUp = failureOf {
            // Both allowed attempts fail, so the block runs exactly twice before the failure is
            // wrapped.
            ResponseUtils.handleGuestWriteOperation(2) { tries++; throw OutdatedGuestException(null) }
        }
        assertEquals(2, tries)
        assertTrue(gaveUp is UmError && gaveUp.cause is OutdatedGuestException)

        assertTrue(failureOf { ResponseUtils.handleGuestWriteOperation(0) { } } is IllegalArgumentException)
        // Only 412 marks a write as outdated; a 409 fails some other way.
        assertFalse(failureOf { ResponseUtils.handleGuestWriteError(error(409, "conflict", "text/plain")) } is OutdatedGuestException)
    }
}
