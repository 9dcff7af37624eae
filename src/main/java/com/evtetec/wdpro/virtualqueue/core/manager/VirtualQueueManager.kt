package com.evtetec.wdpro.virtualqueue.core.manager

import com.evtetec.wdpro.midichlorian.annotations.UIEvent
import com.evtetec.wdpro.virtualqueue.core.manager.event.GetMyDayEvent
import com.evtetec.wdpro.virtualqueue.core.manager.event.GetPositionsEvent
import com.evtetec.wdpro.virtualqueue.core.manager.event.JoinQueueEvent
import com.evtetec.wdpro.virtualqueue.core.manager.event.LeaveQueueEvent

/**
 * The virtual queue's calls. Through the proxy that VQCommonModules makes, each runs in the
 * background and its event goes to the screens' subscribers.
 */
interface VirtualQueueManager {

    @UIEvent
    fun getMyDay(parkId: String?): GetMyDayEvent

    @UIEvent
    fun getPositions(): GetPositionsEvent

    @UIEvent
    fun joinQueue(queueId: String, guestIds: List<String>): JoinQueueEvent

    @UIEvent
    fun leaveQueue(positionIdHash: String): LeaveQueueEvent
}
