/*
 * Builds wildcard URL patterns from string resources for the domain host schemes and the deep link
 * schema. Each call reads the resources again from the given Context and returns a new ArrayList.
 */
package com.evtetec.wdpro.facilityui.util

import android.content.Context

import com.evtetec.wdpro.facilityui.R

import java.util.ArrayList

class HybridDetailsUtil {
    companion object {
        fun formattedLink(protocol : String, host: String) = "$protocol://*.$host/*"

        /**
         * Returns four patterns in order: any host under the first scheme, any host under the
         * second scheme, then the subdomain pattern for the domain host under each scheme.
         */
        fun getAccessLinks(context: Context) : ArrayList<String> {
            return arrayListOf(
                    "${context.getString(R.string.app_domain_host_scheme)}://*",
                    "${context.getString(R.string.app_domain_host_scheme_not_secure)}://*",
                    formattedLink(context.getString(R.string.app_domain_host_scheme), context.getString(R.string.app_domain_host)),
                    formattedLink(context.getString(R.string.app_domain_host_scheme_not_secure), context.getString(R.string.app_domain_host))
            )
        }

        fun getIntentsLinks(context: Context) : ArrayList<String>{
            return arrayListOf("${context.getString(R.string.deeplink_schema)}://*")
        }
    }
}
