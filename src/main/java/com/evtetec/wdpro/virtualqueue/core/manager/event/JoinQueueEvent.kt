/*
 * Outcome of joining a queue: positions on success, error details otherwise.
 */
package com.evtetec.wdpro.virtualqueue.core.manager.event

import com.evtetec.wdpro.virtualqueue.service.model.GetPositionsResponse
import com.evtetec.wdpro.virtualqueue.service.model.JoinQueueErrorResponse

class JoinQueueEvent {
    var successResponse: GetPositionsResponse? = null
    var errorResponse: JoinQueueErrorResponse? = null

    /**
     * Ignores errorResponse; with neither response set, this is false.
     */
    val isSuccess: Boolean
        get() = successResponse != null
}
