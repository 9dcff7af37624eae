/*
 * Rewrites any URI that has a permissions query parameter into a permissions route. The route's
 * success parameter holds the original URI minus that parameter. URIs without the parameter yield
 * null, so InterceptorHandler moves on.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.wdpro.commons.deeplink.UriTransformer

class PermissionsDeepLinkInterceptor : UriTransformer {
    override fun transform(uri: Uri): Uri? {
        val permissionType = uri.getQueryParameter("permissions")
        return if (permissionType != null) {
            val queryParamsWithoutPermissions = getQueryParamsWithoutPermissions(uri)
            var newUriSuccessPath = uri.buildUpon().clearQuery()
            queryParamsWithoutPermissions.forEach { (key, value) ->
                newUriSuccessPath = newUriSuccessPath.appendQueryParameter(key, value)
            }
            val uriBeforeRouting = newUriSuccessPath.build()
            Uri.parse(
                String.format(
                    "//%s?feature=%s",
                    "permissions",
                    permissionType
                )
            ).buildUpon().appendQueryParameter("success", uriBeforeRouting.toString()).build()
        } else {
            null
        }
    }

    private fun getQueryParamsWithoutPermissions(uri: Uri): Map<String, String> {
        val map: MutableMap<String, String> = mutableMapOf()
        val paramsWithoutPermissions = uri.queryParameterNames.filter { it != "permissions" }
        paramsWithoutPermissions.forEach {
            // For a repeated key, only the first value survives into the rebuilt query.
            uri.getQueryParameter(it)?.let { param ->
                map += (it to param)
            }
        }
        return map
    }
}
