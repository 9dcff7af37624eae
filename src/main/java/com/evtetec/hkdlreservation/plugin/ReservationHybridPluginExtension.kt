/*
 * Registers a handler that lets the hybrid web page ask for a calendar event to be created. The
 * JSON payload is parsed into a CreateCalendarModel with Moshi, and the intent from toCreateIntent
 * is started from the plugin's current activity. Any failure is only printed.
 */
package com.evtetec.hkdlreservation.plugin

import com.evtetec.hkdlreservation.activities.ReservationHybridWebViewActivity
import com.evtetec.hkdlreservation.models.CreateCalendarModel
import com.evtetec.hkdlreservation.models.toCreateIntent
import com.welvilin.ee.ra.rahybrid.CallbackHandler
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

fun ReservationHybridPlugin.registerCreateCalendarCommand() {
    // Assigning into the map replaces any handler already registered under this command name.
    webMessageHandlers["createCalendarEvent"] = object : CallbackHandler<String>() {
        override fun onMessage(commandName: String?, data: String?) {
            try {
                // A null payload does nothing, and so does JSON that parses to null.
                data?.let {
                    val moshi = Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                    val jsonAdapter = moshi.adapter(CreateCalendarModel::class.java)
                    val createCalendarModel = jsonAdapter.fromJson(it)
                    if (createCalendarModel != null) {
                        myActivity?.let { context ->
                            ReservationHybridWebViewActivity.setShouldReloadWebOnStart(false)
                            context.startActivity(createCalendarModel.toCreateIntent())
                        }
                    }
                }
            } catch (e: Throwable) {
                println("Error create an calendar event $e")
            }
        }
    }
}
