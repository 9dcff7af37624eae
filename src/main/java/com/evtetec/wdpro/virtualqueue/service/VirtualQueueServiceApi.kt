package com.evtetec.wdpro.virtualqueue.service

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.virtualqueue.service.model.GetMyDayResponse
import com.evtetec.wdpro.virtualqueue.service.model.GetPositionsResponse
import com.evtetec.wdpro.virtualqueue.service.model.LeaveQueueResponse
import java.io.IOException

/**
 * The virtual-queue service, asked for the signed-in guest. Each answer keeps its response headers
 * (the manager hands them on with its event); a status other than 2xx throws.
 */
interface VirtualQueueServiceApi {

    /** The guest's day: the queues, the guest's positions and party, for [parkId] when one is given. */
    @Throws(IOException::class)
    fun getMyDay(parkId: String?): HttpResponse<GetMyDayResponse>

    /** The guest's positions with their queues and guests. */
    @Throws(IOException::class)
    fun getPositions(): HttpResponse<GetPositionsResponse>

    /** Takes a place in [queueId] for [guestIds]: the new position with its queue and guests. */
    @Throws(IOException::class)
    fun joinQueue(queueId: String, guestIds: List<String>): HttpResponse<GetPositionsResponse>

    /** Gives up the position [positionIdHash]. */
    @Throws(IOException::class)
    fun leaveQueue(positionIdHash: String): HttpResponse<LeaveQueueResponse>
}
