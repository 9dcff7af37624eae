package com.evtetec.hkdlreservation.plugin

import com.evtetec.hkdlreservation.activities.ReservationHybridWebViewActivity
import com.evtetec.hkdlreservation.models.CreateCalendarModel
import com.evtetec.hkdlreservation.models.toCreateIntent
import com.welvilin.ee.ra.rahybrid.CallbackHandler
import t20.s
import w20.b_2

fun ReservationHybridPlugin.registerCreateCalendarCommand() {
    // Registering under "createCalendarEvent" replaces any handler already stored under that key.
    webMessageHandlers["createCalendarEvent"] = object : CallbackHandler<String> {
        override fun onMessage(commandName: String?, data: String?) {
            try {
                // Null data does nothing, and a payload that parses to null starts nothing either.
                data?.let {
                    val moshi = s.a_2()
                        .b(b_2())
                        .c()
                    val jsonAdapter = moshi.c(CreateCalendarModel::class.java)
                    val createCalendarModel = jsonAdapter.b(it)
                    if (createCalendarModel != null) {
                        myActivity?.let { context ->
                            ReservationHybridWebViewActivity.shouldReloadWebOnStart = false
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
