/*
 * Contract for handling dynamic links and resolving them to an app URI or a web-only URI.
 */
package app.deeplink

import android.app.Activity
import android.net.Uri

interface DynamicDeepLinkProcessor {
    fun handleDynamicLink(defaultDeepLink: Uri?, activity: Activity): Boolean

    fun resolveDynamicLink(activity: Activity, onComplete: (Uri?) -> Unit, onGetWebOnlyUri: (Uri) -> Unit)
}
