/*
 * Small Uri helpers that copy query parameters onto a builder, read one parameter from a string
 * and test hierarchy without throwing.
 */
package app.core

import android.net.Uri

fun Uri.Builder.appendAllQueryParameters(uri: Uri): Uri.Builder {
    uri.queryParameterNames.forEach {
        this.appendQueryParameter(it, uri.getQueryParameter(it))
    }
    return this
}

fun String.getQueryParam(param: String) = Uri.parse(this).getQueryParameter(param)

fun isHierarchicalUri(uriString: String?): Boolean {
    return try {
        Uri.parse(uriString).isHierarchical
    } catch (e: Exception) {
        false
    }
}
