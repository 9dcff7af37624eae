package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.evtetec.commerce.hkdlcommercelib.models.responses.WebPaymentMessage
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.welvilin.ee.ra.rahybrid.CallbackHandler
import com.welvilin.ee.ra.rahybrid.WebMessageSender
import com.welvilin.ee.ra.rahybrid.model.PluginConfig
import com.welvilin.ee.ra.rahybrid.plugin.NavigationActionDecidable
import com.welvilin.ee.ra.rahybrid.plugin.Plugin
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageReceivable
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageSendable
import java.util.LinkedHashMap
import java.util.Objects

class NavigationActionPlugin(config: PluginConfig) :
    Plugin(config), NavigationActionDecidable, WebMessageReceivable, WebMessageSendable {
    private var messageSender: WebMessageSender? = null
    private val ON_PAYMENT_RESULT = "onPaymentResult"
    var activity: Activity? = null
    private var webMessageHandlers: MutableMap<String, CallbackHandler<String>> = LinkedHashMap()


    /**
     * Determines whether navigation to the specific URL should be allowed or not.
     *
     * @param url String value for the current page url.
     * @return 1 to let the web view load the URL, 0 when the URL was handed to another app.
     */
    override fun decidePolicy(url: String?): Int {
        val uri = if (url != null) Uri.parse(url) else null

        // A null URL is allowed to load.
        if (uri == null)
            return 1

        val scheme = uri.scheme ?: ""

        println("URL -> $url")
        // Scheme matching ignores case. A URL without a scheme matches the else branch and loads.
        when (scheme.lowercase()) {
            "http", "https", "about" -> return 1
            "alipayhk", "upwrp", "weixin" -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activity?.startActivity(intent)
                } catch (ex: Throwable) {
                    uri.toString()
                    ex.toString()
                }
                // Returns 0 even when activity is null or startActivity threw, so the web view
                // never loads these schemes.
                return 0
            }
            else -> return 1
        }
    }

    companion object {
        /**
         * Returned by getId and used as the key when the plugin is registered.
         */
        const val ID = "HKDLCommercePlugin"
    }

    init {
        // Payment result from the web page is parsed as WebPaymentMessage, returned as the
        // "webPaymentResult" extra with RESULT_OK, and the activity finishes. If parsing throws,
        // no result is set and the activity stays open.
        webMessageHandlers[ON_PAYMENT_RESULT] = object : CallbackHandler<String>() {
            override fun onMessage(commandName: String, data: String) {
                try {
                    val response =
                        GsonInstrumentation.fromJson(Gson(), data, WebPaymentMessage::class.java)
                    val intent = Intent()
                    intent.putExtra("webPaymentResult", response)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                } catch (ex: Exception) {
                    ex.localizedMessage
                }
            }

            override fun onError(commandName: String?, cause: Throwable?) {
                super.onError(commandName, cause)
                Objects.toString(cause)
            }
        }
    }


    /**
     * Get Unique ID for the plugin, this is used for registration
     * @return String ID
     */
    override fun getId(): String = ID

    override fun getMessageSender(): WebMessageSender? = messageSender

    /**
     * Get registered web message handlers which consists of
     * CallbackHandlers used to handle messages from Web Side
     *
     * @return Mapped list of web message handlers
     */
    override fun getWebMessageHandlers(): MutableMap<String, CallbackHandler<String>> = webMessageHandlers

    override fun setMessageSender(messageSender: WebMessageSender) {
        this.messageSender = messageSender
    }

}
