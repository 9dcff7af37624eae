package network

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.di4.BaseApplication
import app.di4.StringResources
import com.evtetec.wdpro.httpclient.Interceptor
import com.evtetec.wdpro.httpclient.Request
import com.evtetec.wdpro.httpclient.Response
import java.util.concurrent.atomic.AtomicLong

internal class HeaderInterceptor(context: Context) : Interceptor {

    companion object {
        // The last correlation id sent, shared by every interceptor
        private val lastCorrelationId = AtomicLong()
    }

    // Sent in the X-Conversation-Id header
    private val appInstanceId: String by lazy {
        // Throws ClassCastException on first use unless the application is a BaseApplication.
        val app = context.applicationContext as BaseApplication
        return@lazy app.appName
    }


    // Sent in the X-App-Id header, built from the app's version name
    private val crossAppId: String by lazy {
        val app = context.applicationContext as BaseApplication
        // "UNDEFINED" is used when the package lookup fails or versionName is null.
        var versionName = "UNDEFINED"
        val packageInfo: PackageInfo? = try {
            app.packageManager.getPackageInfo(app.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (packageInfo != null) {
            versionName = packageInfo.versionName ?: "UNDEFINED"
        }
        // Evaluated once per interceptor, on the first request that reads it.
        return@lazy context.getString(StringResources.format_cross_app_id, versionName)
    }

    override fun intercept(request: Request<*>) {
        // Millisecond timestamp, or one past the last id, so requests made in the same millisecond
        // get distinct correlation ids.
        request.addHeader("X-Correlation-ID", lastCorrelationId.updateAndGet { maxOf(System.currentTimeMillis(), it + 1) }.toString())
        request.addHeader("X-Conversation-Id", appInstanceId)
        request.addHeader("X-App-Id", crossAppId)
    }

    /**
     * Responses and status codes are left untouched, and no retry is ever requested.
     */
    override fun intercept(response: Response<*>?) {
        // Intentionally do nothing
    }

    override fun shouldRetryRequest(): Boolean {
        return false
    }

    override fun interceptResponse(statusCode: Int): Boolean {
        return false
    }
}
