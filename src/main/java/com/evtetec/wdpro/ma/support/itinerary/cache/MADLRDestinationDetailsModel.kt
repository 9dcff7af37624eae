/*
 * Immutable holder of one isRedeemable flag, with data-class equality and copy.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache

data class MADLRDestinationDetailsModel(
    val isRedeemable: Boolean
)
