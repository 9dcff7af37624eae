/*
 * Adds a User-Agent header to every non-null request passed to intercept(request). The header is
 * built from the host package name, the version name, the device maker and model, and the OS
 * release. Responses and status codes pass through untouched, and no retry is requested.
 */
package com.evtetec.hkdlcore.data.datasource.interceptor

import android.os.Build
import com.evtetec.hkdlcore.data.datasource.LocalPackageDataSource
import com.evtetec.wdpro.httpclient.Interceptor
import com.evtetec.wdpro.httpclient.Request
import com.evtetec.wdpro.httpclient.Response
import javax.inject.Inject

// Interceptor that adds a User-Agent header to outgoing requests
class UserAgentHeaderInterceptor @Inject constructor(
    private val localPackageDataSource: LocalPackageDataSource
) : Interceptor {

    override fun shouldRetryRequest(): Boolean = false

    override fun intercept(response: Response<*>?) {}

    override fun intercept(request: Request<*>?) {
        // A null request is skipped. The header string is rebuilt on each call, not cached.
        request?.apply {
            addHeader("User-Agent", userAgentHeader())
        }
    }

    override fun interceptResponse(statusCode: Int): Boolean = false

    // Format: packageName/Android/versionName/manufacturer model/os version
    private fun userAgentHeader(): String {
        val deviceManufacturerAndModel = Build.MANUFACTURER + " " + Build.MODEL
        val osVersion = Build.VERSION.RELEASE

        return localPackageDataSource.packageName() +
                "/" + "Android" +
                "/" + localPackageDataSource.versionName() +
                "/" + "$deviceManufacturerAndModel/$osVersion"
    }
}
