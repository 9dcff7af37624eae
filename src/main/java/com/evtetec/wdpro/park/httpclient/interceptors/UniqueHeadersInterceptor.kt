/*
 * Adds three headers to every outgoing request: a correlation ID that is unique and increasing
 * within the process, a conversation ID from the application's instance ID, and an app ID built
 * from a string resource with the package version name. Both lazy values are computed on the first
 * request and reused afterwards. The application context must be a ParkApplication, or the cast
 * fails on first use.
 */
package com.evtetec.wdpro.park.httpclient.interceptors

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.httpclient.Interceptor
import com.evtetec.wdpro.httpclient.Request
import com.evtetec.wdpro.httpclient.Response
import com.evtetec.wdpro.park.ParkApplication
import com.evtetec.wdpro.park.R
import java.util.concurrent.atomic.AtomicLong

class UniqueHeadersInterceptor(context: Context) : Interceptor {

    private val crossAppId: String by lazy {
        val appContext = context.applicationContext as ParkApplication
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            DLog.e(e, "Package name is not found")
        }
        // If the package lookup failed, the header still gets built, with "UNDEFINED" as the
        // version.
        val version = packageInfo?.versionName ?: "UNDEFINED"
        context.getString(R.string.format_cross_app_id, version)
    }

    private val appInstanceId: String by lazy {
        val application = context.applicationContext as ParkApplication
        application.appInstanceId
    }

    override fun shouldRetryRequest(): Boolean {
        return false
    }

    override fun intercept(request: Request<*>) {
        // This is a new value on every request. Requests sent within the same millisecond get
        // distinct values.
        request.putHeader(X_CORRELATION_ID, nextCorrelationId().toString())
        request.putHeader(X_CONVERSATION_ID, appInstanceId)
        request.putHeader(X_APP_ID, crossAppId)
    }

    override fun intercept(response: Response<*>) {
        // no-op
    }

    override fun interceptResponse(statusCode: Int): Boolean {
        return false
    }

    private fun nextCorrelationId(): Long {
        while (true) {
            val last = lastCorrelationId.get()
            // Uses the clock unless it has not moved past the last ID: with last 1000 and clock
            // 1000 the result is 1001, and with clock 1005 it is 1005.
            val next = maxOf(System.currentTimeMillis(), last + 1)
            // If another thread changed the value in between, the loop reads it again and retries.
            if (lastCorrelationId.compareAndSet(last, next)) return next
        }
    }

    companion object {
        const val X_APP_ID = "X-App-Id"
        const val X_CONVERSATION_ID = "X-Conversation-Id"
        const val X_CORRELATION_ID = "X-Correlation-ID"

        /**
         * In the companion object, so all instances share one sequence of IDs.
         */
        private val lastCorrelationId = AtomicLong(0L)
    }
}
