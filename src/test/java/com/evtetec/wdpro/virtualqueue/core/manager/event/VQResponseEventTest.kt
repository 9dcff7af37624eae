package com.evtetec.wdpro.virtualqueue.core.manager.event

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The correlation id that My Day's load timing reads from a response's headers.
 */
class VQResponseEventTest {

    @Test
    fun headerValueIsTheFirstValueOfTheExactKeyElseTheTextNull() {
        val event = GetMyDayEvent().apply {
            headers = mapOf(VQResponseHeaderAttribute.CORRELATION_ID to listOf("abc", "def"))
        }
        assertEquals("abc", event.getHeaderValue("X-Correlation-Id"))
        assertEquals("null", event.getHeaderValue("x-correlation-id"))
        assertEquals("null", GetMyDayEvent().getHeaderValue("X-Correlation-Id"))
    }
}
