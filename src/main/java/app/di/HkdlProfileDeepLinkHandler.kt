/*
 * Registers a single "hkdlprofile" route in function form. Building the navigation entry is left
 * to the profile service provider, which receives the slash-stripped path as the id and the query
 * parameters as a map.
 */
package app.di

import android.content.Context
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.wdpro.commons.deeplink.NavigationRegistry
import javax.inject.Inject

class HkdlProfileDeepLinkHandler @Inject constructor(
    val context: Context, val hkdlProfileConfiguration: HKDLProfileConfiguration
) : NavigationRegistry() {

    init {
        registerFunction("hkdlprofile") {
            // orEmpty() turns a missing path into an empty id, so "null" text never reaches the
            // provider.
            val id = it.path.orEmpty().replace("/", "")
            val queryParameters = it.queryParameterNames.associate { param -> param to it.getQueryParameter(param) }
            hkdlProfileConfiguration.hkdllProfileServiceProvider.getProfileDeeplinkNavigationEntry(
                context,
                id,
                queryParameters
            )

        }
    }
}
