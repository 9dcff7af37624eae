package com.evtetec.wdpro.virtualqueue.service.model

import java.io.Serializable

class GetMyDayResponse(private val responseStatus: MyDayResponseStatus = MyDayResponseStatus.OK,
                       private val queues: List<Queue> = emptyList(),
                       private val guests: List<LinkedGuest> = emptyList(),
                       private val positions: List<Position> = emptyList(),
                       private val merlinPreferenceFacilityIds: List<String> = emptyList(),
                       private val lastParkEntered: String = ""
) : Serializable {

    /**
     * A null status counts as INVALID_GUEST, not OK. Fields can be null despite their types when
     * an instance is built by reflection.
     */
    fun getResponseStatus(): MyDayResponseStatus = responseStatus ?: MyDayResponseStatus.INVALID_GUEST

    fun getGuests(): List<LinkedGuest> = guests ?: emptyList()

    fun getQueues(): List<Queue> = queues ?: emptyList()

    fun getPositions(): List<Position> = positions ?: emptyList()

    fun getMerlinPreferenceFacilityIds(): List<String> = merlinPreferenceFacilityIds ?: emptyList()

    fun getLastParkEntered(): String = lastParkEntered ?: ""

    fun getOnboardingSelectedQueues() : List<Queue> {

        return getOnboardingSelectedQueues(getMerlinPreferenceFacilityIds())
    }

    /**
     * Returns the first queue that matches, or null if none does.
     */
    fun getQueueByExternalDefinitionId(externalDefinitionId: String) : Queue? {

        getQueues().forEach { queue ->
            if (queue.externalDefinitionId == externalDefinitionId) {
                return queue
            }
        }

        return null
    }

    fun getQueueById(queueId: String) : Queue? {

        getQueues().forEach { queue ->
            if (queue.queueId == queueId) {
                return queue
            }
        }

        return null
    }

    /**
     * Keeps the order of getQueues(), not the order of ids. Duplicate ids add nothing extra, and
     * an empty ids list gives an empty result.
     */
    fun getOnboardingSelectedQueues(ids: List<String>) : List<Queue> {

        val onboardingSelectedQueues : ArrayList<Queue> = ArrayList()

        getQueues().forEach { queue ->

            if (ids.contains(queue.externalDefinitionId)) {

                onboardingSelectedQueues.add(queue)
            }
        }

        return onboardingSelectedQueues
    }
}
