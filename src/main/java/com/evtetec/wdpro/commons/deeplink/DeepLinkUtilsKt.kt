@file:JvmName("DeepLinkUtilsKt")
@file:JvmMultifileClass

package com.evtetec.wdpro.commons.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.R

/**
 * Utility functions for creating deeplink urls.
 */

/**
 * Convert a base or relative String path to a Uri
 */
fun toDeepLinkUri(context: Context, url: String): Uri {
  var uri = Uri.parse(url)
  // Relative paths such as "profile/signin" carry no scheme, so the app's deep link scheme from
  // resources is prepended. Absolute urls pass through unchanged.
  if (!uri.isAbsolute) {
    val scheme = context.getString(R.string.deeplink_schema)
    // The raw string is reused, so its first segment becomes the host: "profile/signin" gives host
    // "profile" and path "/signin".
    uri = Uri.parse("$scheme://$url")
  }
  return uri
}

/**
 * Create an Navigator `IntentNavigation` (suitable for passing to `Valdelio.navigate()`) from
 * a `String` path or base. Using this method ensures that `Uri`
 * objects can be created from `String` urls or paths that can be used
 * on [Navigator] instances.
 */
fun resolveDeepLink(context: Context, deepLinkPath: String): IntentNavigationEntry =
  createViewEntry(uri = toDeepLinkUri(context, deepLinkPath))

/**
 * The uri becomes the data of an ACTION_VIEW intent, and no extras or flags are set.
 */
fun createViewEntry(uri: Uri): IntentNavigationEntry {
  val intent = Intent(Intent.ACTION_VIEW)
  intent.data = uri
  return IntentNavigationEntry.Builder(intent).build()
}

/**
 * Navigate to a base or relative deeplink. `resolveDeepLink()` creates an Navigator `IntentNavigation`
 * (suitable for passing to `Valdelio.navigate()`) from a `String` path or base. Using this method
 * ensures that `Uri` objects can be created from `String` urls or paths that can be used
 * on [Navigator] instances.
 *
 * This can be used as an extension function to properly create `Uri`s from base or relative
 * deeplink paths using the target `Valdelio` instance directly.
 */
fun Navigator.navigateToDeepLink(context: Context, deepLinkPath: String) {
  this.navigate(resolveDeepLink(context, deepLinkPath))
}
