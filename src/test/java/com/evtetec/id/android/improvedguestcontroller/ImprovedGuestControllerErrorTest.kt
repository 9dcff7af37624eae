/*
 * Each test builds an answer object by hand, hands it to ImprovedGuestControllerError and reads
 * only the derived properties, so the tests cover how the class reads the JSON, not any network
 * call. The shared helper decides the shape of every answer.
 */
package com.evtetec.id.android.improvedguestcontroller

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How the session reads a guest-controller error answer: the key error is the first error of the
 * answer's key category; the call failed only for the system-failure categories; an invalid
 * refresh token ends the session (a critical error); no error object reads as success.
 */
@RunWith(RobolectricTestRunner::class)
class ImprovedGuestControllerErrorTest {

    /**
     * Each pair is (code, category), kept in the given order. The developer message is the code
     * plus "!" so a test can tell whether keyErrorMessage came from the same entry as
     * keyErrorCode. With no pairs the "errors" array is empty but still present.
     */
    private fun answer(keyCategory: String, vararg errors: Pair<String, String>) = JSONObject().put(
        "error",
        JSONObject().put("keyCategory", keyCategory).put(
            "errors",
            org.json.JSONArray(errors.map { (code, category) -> JSONObject().put("code", code).put("category", category).put("developerMessage", "$code!") }),
        ),
    )

    @Test
    fun theKeyErrorIsTheFirstOfTheKeyCategory() {
        // Trace: the ADVISORY entry comes first but its category differs from FAILURE_BY_DESIGN,
        // so INVALID_PASSWORD is the first match and the later LOCKED entry is never read.
        val error = ImprovedGuestControllerError(answer("FAILURE_BY_DESIGN", "PROFILE_INCOMPLETE" to "ADVISORY", "INVALID_PASSWORD" to "FAILURE_BY_DESIGN", "LOCKED" to "FAILURE_BY_DESIGN"))

        assertEquals("FAILURE_BY_DESIGN", error.keyErrorCategory)
        assertEquals("INVALID_PASSWORD", error.keyErrorCode)
        assertEquals("INVALID_PASSWORD!", error.keyErrorMessage)
        // This answer carries an error, yet isSuccess stays true because FAILURE_BY_DESIGN is not
        // one of the failing categories.
        assertTrue(error.isSuccess)
        assertFalse(error.isCriticalError)
    }

    @Test
    fun systemFailuresFailAndAnInvalidRefreshTokenIsCritical() {
        assertFalse(ImprovedGuestControllerError(answer("UNKNOWN_ERROR", "X" to "UNKNOWN_ERROR")).isSuccess)
        // There are no error entries here, so the key category alone makes the answer a failure.
        assertFalse(ImprovedGuestControllerError(answer("SERVICE_UNAVAILABLE")).isSuccess)

        // The category is an ordinary one; it is the code that makes this error critical.
        val expired = ImprovedGuestControllerError(answer("ACTIONABLE_INPUT", "AUTHORIZATION_INVALID_REFRESH_TOKEN" to "ACTIONABLE_INPUT"))
        assertTrue(expired.isCriticalError)
    }

    @Test
    fun noErrorOrNoMatchingEntryHasNoKeyCode() {
        // The answer has no "error" key at all, so the category reads as the empty string and the
        // code falls back to "N/A".
        val none = ImprovedGuestControllerError(JSONObject().put("data", JSONObject()))
        assertEquals("", none.keyErrorCategory)
        assertEquals("N/A", none.keyErrorCode)
        assertTrue(none.isSuccess)
        assertFalse(none.isCriticalError)

        // The key category ADVISORY has no entry of its own, so the code still reads "N/A" even
        // though another entry exists.
        assertEquals("N/A", ImprovedGuestControllerError(answer("ADVISORY", "X" to "FAILURE_BY_DESIGN")).keyErrorCode)
    }
}
