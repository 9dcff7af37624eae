/*
 * Carries a virtual-queue day result (status, queues, linked guests, positions, preference
 * facility ids and last park entered) and offers queue lookups over it. Constructor parameters
 * default to OK and empty values. Each property getter swaps a null backing field for
 * INVALID_GUEST, an empty list or an empty string, so every lookup iterates a non-null queues
 * list. Lookups scan queues in order and return the first match, or null.
 */
package com.evtetec.wdpro.virtualqueue.service.model

import java.io.Serializable

class GetMyDayResponse(responseStatus: MyDayResponseStatus = MyDayResponseStatus.OK,
                       queues: List<Queue> = emptyList(),
                       guests: List<LinkedGuest> = emptyList(),
                       positions: List<Position> = emptyList(),
                       merlinPreferenceFacilityIds: List<String> = emptyList(),
                       lastParkEntered: String = ""
) : Serializable {

    /**
     * Read as properties, as every caller does. A null status counts as INVALID_GUEST, not OK.
     * Fields can be null despite their types when an instance is built by reflection.
     */
    val responseStatus: MyDayResponseStatus = responseStatus
        get() = (field as MyDayResponseStatus?) ?: MyDayResponseStatus.INVALID_GUEST

    val guests: List<LinkedGuest> = guests
        get() = (field as List<LinkedGuest>?) ?: emptyList()

    val queues: List<Queue> = queues
        get() = (field as List<Queue>?) ?: emptyList()

    val positions: List<Position> = positions
        get() = (field as List<Position>?) ?: emptyList()

    val merlinPreferenceFacilityIds: List<String> = merlinPreferenceFacilityIds
        get() = (field as List<String>?) ?: emptyList()

    val lastParkEntered: String = lastParkEntered
        get() = (field as String?) ?: ""

    /**
     * Filters by the stored merlinPreferenceFacilityIds through the overload below.
     */
    fun getOnboardingSelectedQueues() : List<Queue> {

        return getOnboardingSelectedQueues(merlinPreferenceFacilityIds)
    }

    fun getQueueByExternalDefinitionId(externalDefinitionId: String) : Queue? {

        queues.forEach { queue ->
            if (queue.externalDefinitionId == externalDefinitionId) {
                return queue
            }
        }

        return null
    }

    fun getQueueById(queueId: String) : Queue? {

        queues.forEach { queue ->
            if (queue.queueId == queueId) {
                return queue
            }
        }

        return null
    }

    /**
     * Keeps queue order and adds each queue at most once, however often its id repeats in ids. For
     * example, ids [a, a] over queues a, b, a gives both a queues. Returns a new list on each
     * call.
     */
    fun getOnboardingSelectedQueues(ids: List<String>) : List<Queue> {

        val onboardingSelectedQueues : ArrayList<Queue> = ArrayList()

        queues.forEach { queue ->

            if (ids.contains(queue.externalDefinitionId)) {

                onboardingSelectedQueues.add(queue)
            }
        }

        return onboardingSelectedQueues
    }
}
