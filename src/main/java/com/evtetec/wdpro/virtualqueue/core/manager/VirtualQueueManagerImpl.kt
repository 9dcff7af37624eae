package com.evtetec.wdpro.virtualqueue.core.manager

import app.tracking.CrashHelper
import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.virtualqueue.core.manager.event.GetMyDayEvent
import com.evtetec.wdpro.virtualqueue.core.manager.event.GetPositionsEvent
import com.evtetec.wdpro.virtualqueue.core.manager.event.JoinQueueEvent
import com.evtetec.wdpro.virtualqueue.core.manager.event.LeaveQueueEvent
import com.evtetec.wdpro.virtualqueue.core.manager.event.VQResponseEvent
import com.evtetec.wdpro.virtualqueue.regions.VirtualQueueRegions
import com.evtetec.wdpro.virtualqueue.service.VirtualQueueServiceApi
import com.evtetec.wdpro.virtualqueue.service.model.JoinQueueErrorResponse
import java.io.IOException
import javax.inject.Inject

/**
 * Asks the virtual-queue service and turns each answer into its event: the payload with the
 * response headers (the correlation id the screens log), or the failure, which is also reported to
 * the crash helper.
 */
class VirtualQueueManagerImpl @Inject constructor(
    private val api: VirtualQueueServiceApi,
    private val vqRegions: VirtualQueueRegions,
    private val crashHelper: CrashHelper
) : VirtualQueueManager {

    override fun getMyDay(parkId: String?): GetMyDayEvent = answer(GetMyDayEvent()) { api.getMyDay(parkId) }

    override fun getPositions(): GetPositionsEvent = answer(GetPositionsEvent()) { api.getPositions() }

    /** The new position on success; a refused or failed call gives the error response instead. */
    override fun joinQueue(queueId: String, guestIds: List<String>): JoinQueueEvent = JoinQueueEvent().apply {
        try {
            successResponse = api.joinQueue(queueId, guestIds).payload
        } catch (e: IOException) {
            crashHelper.recordHandledException(e)
            errorResponse = JoinQueueErrorResponse()
        }
    }

    override fun leaveQueue(positionIdHash: String): LeaveQueueEvent = LeaveQueueEvent().apply {
        try {
            setResult(api.leaveQueue(positionIdHash).payload)
        } catch (e: IOException) {
            crashHelper.recordHandledException(e)
            setException(e)
        }
    }

    private fun <T, E : VQResponseEvent<T>> answer(event: E, call: () -> HttpResponse<T>): E {
        try {
            val response = call()
            event.headers = response.headers()
            event.setResult(response.payload)
        } catch (e: IOException) {
            crashHelper.recordHandledException(e)
            event.setException(e)
        }
        return event
    }
}
