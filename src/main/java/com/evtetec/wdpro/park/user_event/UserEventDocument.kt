/*
 * Holds one user event record, which UserEventManager turns into a map through Gson and then
 * saves. When omitted, location, eventData and dashMeta default to null.
 */
package com.evtetec.wdpro.park.user_event

data class UserEventDocument(val appId: String,
                             val swid: String?,
                             val brand: String?,
                             val deviceOs: String?,
                             val appVersion: String,
                             val channels: List<String>,
                             val timestamp: String,
                             val location: Location? = null,
                             val eventType: String,
                             val eventData: Map<String, Any>? = null,
                             val dashMeta: DashMeta? = null)
