/*
 * Supplies the last mobile order status, sent as the request's bookings.
 */
package com.evtetec.wdpro.park.dashboard.manager

interface MobileOrderManager {
    fun getLastMobileOrderStatus(): List<Any>
}
