/*
 * Checks GetMyDayResponse and GetPositionsResponse both as plain objects and as Gson parses them.
 * It covers the lookups by queue id and by external definition id, the defaults for fields that
 * are null or absent in the JSON, and position matching by queue and party.
 */
package com.evtetec.wdpro.virtualqueue.service.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The virtual-queue service's answers as My Day and the takeover read them: the onboarding
 * queues, the queue lookups, the summoned position's match, and answers with missing fields.
 */
class GetMyDayResponseTest {

    private val gson = Gson()

    @Test
    fun onboardingQueuesKeepTheQueueOrderAndMatchByExternalDefinitionId() {
        val first = Queue(queueId = "q1", externalDefinitionId = "f1")
        val second = Queue(queueId = "q2", externalDefinitionId = "f2")
        val third = Queue(queueId = "q3", externalDefinitionId = "f3")
        val response = GetMyDayResponse(queues = listOf(first, second, third),
                merlinPreferenceFacilityIds = listOf("f3", "f1", "f3"))

        // The selection follows the queues' order, not the preference list's. The repeated "f3"
        // yields the third queue once, and the second queue is left out because "f2" is not in the
        // list.
        assertEquals(listOf(first, third), response.getOnboardingSelectedQueues())
        assertEquals(second, response.getQueueByExternalDefinitionId("f2"))
        assertEquals(third, response.getQueueById("q3"))
        // Lookup by external definition id does not fall back to queue ids, so "q2" finds nothing.
        assertNull(response.getQueueByExternalDefinitionId("q2"))
    }

    @Test
    fun answerWithNullOrMissingFieldsReadsAsEmpty() {
        val nulls = gson.fromJson("""{"responseStatus":null,"queues":null,"lastParkEntered":null}""",
                GetMyDayResponse::class.java)
        // An explicit null status reads as INVALID_GUEST, while a missing one, checked below,
        // reads as OK. Null lists read as empty, and a null park reads as the empty string.
        assertEquals(MyDayResponseStatus.INVALID_GUEST, nulls.responseStatus)
        assertTrue(nulls.queues.isEmpty())
        assertEquals("", nulls.lastParkEntered)

        val missing = gson.fromJson("""{"lastParkEntered":"p1"}""", GetMyDayResponse::class.java)
        assertEquals(MyDayResponseStatus.OK, missing.responseStatus)
        assertTrue(missing.positions.isEmpty())
        assertEquals("p1", missing.lastParkEntered)
    }

    @Test
    fun summonedPositionFindsItsQueueAndMatchesOnlyItsOwnParty() {
        val json = """{"responseStatus":"OK",
            "queues":[{"queueId":"q1","contentId":"c1"},{"queueId":"q2","contentId":"c2","showRedeemBarcode":true}],
            "guests":[{"guestId":"g1"},{"guestId":"g2"},{"guestId":"g3"}],
            "positions":[{"queueId":"q1","guestIds":["g3"]},{"queueId":"q2","guestIds":["g1","g2"],"isSummoned":true}]}"""
        val response = gson.fromJson(json, GetPositionsResponse::class.java)

        val summoned = response.positions.first { it.isSummoned }
        val queue = response.getQueueById(summoned.queueId)!!
        assertEquals("c2", queue.contentId)
        assertTrue(queue.showRedeemBarcode)
        assertNull(response.getQueueById("q9"))

        // A match needs the same queue id and the same guest ids in any order. A subset of the
        // party, or another queue, fails.
        assertTrue(summoned.equals("q2", listOf("g2", "g1")))
        assertFalse(summoned.equals("q2", listOf("g1")))
        assertFalse(summoned.equals("q1", listOf("g1", "g2")))
    }
}
