/*
 * This suffix is stripped from owner ids before they are compared with guest xids.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache.constant

internal object MAItineraryConstants {
    const val GUEST_ID_TYPE_SUFFIX = ";type=xid"
}
