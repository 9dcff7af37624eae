/*
 * Callbacks a position list makes on its host screen: asking for Bluetooth, location or push
 * notifications to be turned on, directions to a facility, the leave and redeem views of a
 * position, and starting the join flow.
 */
package com.evtetec.wdpro.virtualqueue.core.interfaces

import com.evtetec.wdpro.virtualqueue.service.model.LinkedGuest
import com.evtetec.wdpro.virtualqueue.service.model.Position
import com.evtetec.wdpro.virtualqueue.service.model.Queue

/**
 * What the position lists ask of their screen (MyDayFragment implements it).
 */
interface PositionActions {
    fun requestEnableBluetooth()

    fun requestEnableLocation()

    fun requestEnablePushNotifications()

    fun showDirections(facilityId: String)

    fun showLeaveQueue(position: Position)

    fun showRedeem(position: Position, guests: List<LinkedGuest>, queue: Queue)

    fun startJoinFlow(fromMainButton: Boolean)
}
