package com.evtetec.wdpro.virtualqueue.service.model

import java.io.Serializable

/**
 * The user's positions with the queues and guests they name. Serializable, as it travels as an
 * intent extra (the confirmation deep link). Read as properties, with GetMyDayResponse's rule for
 * fields left null by reflection.
 */
class GetPositionsResponse(responseStatus: PositionsResponseStatus = PositionsResponseStatus.OK,
                           queues: List<Queue> = emptyList(),
                           guests: List<LinkedGuest> = emptyList(),
                           positions: List<Position> = emptyList()
) : Serializable {

    val responseStatus: PositionsResponseStatus = responseStatus
        get() = (field as PositionsResponseStatus?) ?: PositionsResponseStatus.INVALID_GUEST

    val queues: List<Queue> = queues
        get() = (field as List<Queue>?) ?: emptyList()

    val guests: List<LinkedGuest> = guests
        get() = (field as List<LinkedGuest>?) ?: emptyList()

    val positions: List<Position> = positions
        get() = (field as List<Position>?) ?: emptyList()

    /**
     * Returns the first queue with this id, or null if none has it.
     */
    fun getQueueById(queueId: String): Queue? = queues.firstOrNull { it.queueId == queueId }
}
