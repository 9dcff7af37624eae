/*
 * Passes the URI of the dynamic link in the activity's launch intent to success, and calls failure
 * when there is no link or the Firebase lookup fails.
 */
package com.evtetec.wdpro.park.deeplink

import android.app.Activity
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import javax.inject.Inject

class FinderDynamicLinkHandler @Inject constructor() : DynamicLinkHandler {
    override fun handle(activity: Activity, success: (Uri) -> Unit, failure: () -> Unit) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(activity.intent)
            .addOnSuccessListener(activity) {
                if (it?.link != null) {
                    success(it.link!!)
                } else {
                    failure()
                }
            }
            .addOnFailureListener(activity) {
                failure()
            }
    }
}
