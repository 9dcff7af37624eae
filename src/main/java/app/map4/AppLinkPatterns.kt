/*
 * Builds wildcard URL pattern strings from string resources. It makes scheme-wide and
 * host-plus-subdomain patterns for both the secure and the non-secure app domain scheme, and one
 * scheme-wide pattern for the deeplink scheme.
 */
package app.map4

import android.content.Context
import app.dashboard.res.StringResources

class AppLinkPatterns {
    companion object {
        fun getAppDomainPatterns(context: Context): ArrayList<String> {
            return arrayListOf(
                context.getString(StringResources.app_domain_host_scheme) + "://*",
                context.getString(StringResources.app_domain_host_scheme_not_secure) + "://*",
                buildHostPattern(context.getString(StringResources.app_domain_host_scheme), context.getString(StringResources.app_domain_host)),
                buildHostPattern(context.getString(StringResources.app_domain_host_scheme_not_secure), context.getString(StringResources.app_domain_host))
            )
        }
        fun getDeeplinkPatterns(context: Context): ArrayList<String> {
            return arrayListOf(context.getString(StringResources.deeplink_schema) + "://*")
        }
        fun buildHostPattern(protocol: String, host: String): String {
            return protocol + "://*." + host + "/*"
        }
    }
}
