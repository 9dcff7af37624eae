/*
 * Abstracts the feedback service: one-time setup, person attributes, and named events with custom
 * data.
 */
package com.evtetec.wdpro.park.analytics

import android.app.Application

interface FeedbackHandler {
    fun init(application: Application)
    fun sendCustomPersonData(key: String, value: String)
    fun sendEvent(action: String, customData: Map<String, Any>)
}
