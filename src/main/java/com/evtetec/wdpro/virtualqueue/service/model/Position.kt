package com.evtetec.wdpro.virtualqueue.service.model

import java.io.Serializable

/**
 * A party's place in a queue. An empty Position() stands in until the response arrives.
 */
class Position(
    val queueId: String = "",
    val guestIds: List<String> = emptyList(),
    val expiresAt: String = "",
    val isSummoned: Boolean = false,
    /** The position's id, as the leave, redeem and detail links name it. */
    val positionIdHash: String = ""
) : Serializable {

    /**
     * True when this position is in the given queue and holds exactly the given guests, in any order.
     */
    fun equals(queueId: String, guestIds: List<String>): Boolean =
        this.queueId == queueId && this.guestIds.toSet() == guestIds.toSet()
}
