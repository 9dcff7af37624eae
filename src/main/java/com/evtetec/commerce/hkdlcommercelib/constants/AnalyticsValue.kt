/*
 * Holds one fixed park name string for use as an analytics value.
 */
package com.evtetec.commerce.hkdlcommercelib.constants

object AnalyticsValue {
    const val HongKongDisneyLandPark: String = "Hong Kong Disneyland Park"
}
