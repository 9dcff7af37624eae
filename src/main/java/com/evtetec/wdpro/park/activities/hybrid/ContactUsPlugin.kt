/*
 * Links the web page and the activity through named messages. When the page sends "getAppData",
 * the handler asks the listener for a JSON string and sends it back as "setAppData" through the
 * message sender. If the listener or the sender is null, the request is dropped without reply.
 */
package com.evtetec.wdpro.park.activities.hybrid

import com.welvilin.ee.ra.rahybrid.CallbackHandler
import com.welvilin.ee.ra.rahybrid.WebMessageSender
import com.welvilin.ee.ra.rahybrid.model.PluginConfig
import com.welvilin.ee.ra.rahybrid.plugin.Plugin
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageReceivable
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageSendable

class ContactUsPlugin(pluginConfig: PluginConfig) : Plugin(pluginConfig),
        WebMessageReceivable, WebMessageSendable {

    private var webMessageSender: WebMessageSender? = null
    /**
     * Message name to handler map returned to the hybrid framework; filled once in init.
     */
    private var webMessageReceiver: MutableMap<String, CallbackHandler<Any?>> = HashMap()

    override fun getMessageSender(): WebMessageSender? = webMessageSender

    override fun setMessageSender(messageSender: WebMessageSender?) {
        webMessageSender = messageSender
    }

    override fun getWebMessageHandlers(): MutableMap<String, CallbackHandler<Any?>> = webMessageReceiver

    override fun getId(): String = "ContactUsPlugin"

    interface ContactUsPluginListener {
        fun getAppData(): String
    }

    companion object

    /**
     * The command name and message body are ignored, so any message routed here gets the same
     * reply.
     */
    private var callbackHandler = object : CallbackHandler<Any?>() {
        override fun onMessage(commandName: String?, message: Any?) {
            contactUsPluginListener?.getAppData()?.let { sendAppData(it) }
        }
    }

    var contactUsPluginListener: ContactUsPluginListener? = null

    /**
     * Properties initialize in declaration order, so callbackHandler is already set when this
     * runs.
     */
    init {
        webMessageReceiver["getAppData"] = callbackHandler
    }

    fun sendAppData(data: String) {
        webMessageSender?.send("setAppData", data)
    }
}
