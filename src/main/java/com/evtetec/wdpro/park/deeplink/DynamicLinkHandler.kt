/*
 * Resolves a dynamic link for an activity, reporting a URI or failure through callbacks.
 */
package com.evtetec.wdpro.park.deeplink

import android.app.Activity
import android.net.Uri

interface DynamicLinkHandler {

    fun handle(activity: Activity, success: (Uri) -> Unit, failure: () -> Unit)
}
