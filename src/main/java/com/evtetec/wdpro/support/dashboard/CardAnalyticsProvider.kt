/*
 * Lets a card supply optional string key-value analytics data.
 */
package com.evtetec.wdpro.support.dashboard

interface CardAnalyticsProvider {
    val analyticsData: Map<String, String>?
}
