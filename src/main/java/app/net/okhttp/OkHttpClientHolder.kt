/*
 * Keeps one shared OkHttp client, built with the timeout interceptor, 20-second pings and
 * one-minute connect, read and write timeouts, and hands out calls and web sockets from it. Every
 * public method is synchronized on the object, so the client swap in enqueuePinned cannot
 * interleave with cancelAllRequests or newWebSocket. Calls started before a swap keep running on
 * the client they were made from.
 */
package app.net.okhttp

import annotations.ExportedApi
import app.logging.EvdeDexLogger
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Callback
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

@Instrumented
object OkHttpClientHolder {
    /**
     * Only enqueuePinned replaces this, and only when the requested pins differ from the current
     * ones.
     */
    private var client: OkHttpClient = buildClient()

    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(TimeoutInterceptor())
            .pingInterval(20_000, TimeUnit.MILLISECONDS)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .followRedirects(true)
            .build()
    }

    @ExportedApi
    @JvmStatic
    @Synchronized
    fun cancelAllRequests() {
        client.dispatcher.cancelAll()
    }

    @ExportedApi
    @JvmStatic
    @Synchronized
    fun newWebSocket(request: Request, listener: WebSocketListener): WebSocket {
        return client.newWebSocket(request, listener)
    }

    /*
        Enqueues a call on the shared client, pinned to the given keys. The client is only rebuilt when the keys change.
     */
    @ExportedApi
    @JvmStatic
    @Synchronized
    fun enqueuePinned(request: Request, keys: List<String>, callback: okhttp3.Callback) {
        val pinnerBuilder = CertificatePinner.Builder()
        for (key in keys) {
            pinnerBuilder.add(request.url.host, key)
        }
        val pinner = pinnerBuilder.build()
        // Pins hold the host pattern as well as the key, so the same keys for a new host also
        // count as a change. An empty key list gives no pins, which drops any earlier pinning.
        val pinningKeysChanged = client.certificatePinner.pins != pinner.pins
        if (pinningKeysChanged) {
            // newBuilder keeps the interceptor, ping interval and timeouts, so only the pinner
            // changes.
            client = client.newBuilder()
                .certificatePinner(pinner)
                .build()
        } else {
            EvdeDexLogger
                .debug("OkHttpClientHolder", "Pinning keys are the same. Skipping building new client.")
        }
        client.newCall(request).enqueue(callback)
    }
}
