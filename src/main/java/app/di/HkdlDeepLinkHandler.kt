/*
 * Fills a NavigationRegistry with deep-link routes to app screens, SDK entry points and system
 * settings pages, all registered once in the constructor. Fixed links are paired with a prebuilt
 * IntentNavigationEntry. String-keyed and lambda routes instead turn the incoming Uri into an
 * entry each time that link is resolved. Most lambdas remove every slash from the Uri path and
 * copy each query parameter name and value into a map before building the target intent.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.evtetec.commerce.hkdlcommercelib.HKDLCommerceSDK
import com.evtetec.hkdlar.HKDLARConfiguration
import com.evtetec.hkdlar.activities.HKDLARUnityActivity
import com.evtetec.hkdlreservation.HKDLReservationSDK
import com.evtetec.hkdlreservation.activities.ReservationHybridWebViewActivity
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.deeplink.DiningLink
import com.evtetec.wdpro.commons.deeplink.HomescreenLink
import com.evtetec.wdpro.commons.deeplink.MoreScreenDeepLink
import com.evtetec.wdpro.commons.deeplink.NavigationRegistry
import com.evtetec.wdpro.commons.deeplink.NotificationsDeepLink
import com.evtetec.wdpro.commons.deeplink.SystemLink
import com.evtetec.wdpro.hkdl.braze.BrazeContentCardActivity
import com.evtetec.wdpro.hkdl.cta.CallDialogActivity
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.activities.FinderActivity
import fulfillment.PortalCommerceLauncher
import javax.inject.Inject

class HkdlDeepLinkHandler @Inject constructor(
    private val context: Context,
    arConfiguration: HKDLARConfiguration,
    private val authenticationManager: AuthenticationManager
) : NavigationRegistry() {
    init {
        // FinderActivity's intent is created here at construction time, not per link; this route
        // and the dashboard route below differ only in the extra's key and value.
        register(MoreScreenDeepLink.MORE_SCREEN.link, IntentNavigationEntry.Builder(FinderActivity.createIntent(context).putExtra("MORE_FRAGMENT", 4)).build())
        register(HomescreenLink.DASHBOARD.link, IntentNavigationEntry.Builder(FinderActivity.createIntent(context).putExtra("DASHBOARD_FRAGMENT", 0)).build())

        // The incoming Uri is passed to CallDialogActivity as a Parcelable under the "uri" extra.
        register(DiningLink.RESERVE.link) { uri ->
            val bundle = Bundle();
            bundle.putParcelable("uri", uri); IntentNavigationEntry.Builder(Intent(context, CallDialogActivity::class.java).putExtras(bundle)).build()
        }
        register(SystemLink.DEVICE_SETTINGS.link, IntentNavigationEntry.Builder(Intent(Settings.ACTION_SETTINGS)).singleTop().build())
        // Targets this app's own details page through a "package:" data Uri built from the
        // Context's package name.
        register(
            SystemLink.APP_SETTINGS.link,
            IntentNavigationEntry.Builder(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).addCategory(Intent.CATEGORY_DEFAULT).setData(Uri.parse("package:" + context.packageName))
            ).singleTop().build()
        )
        register(SystemLink.LOCATION_SETTINGS.link, IntentNavigationEntry.Builder(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)).singleTop().build())
        register("hkdlar") {
            // Removing every slash flattens the path, so "/abc/def" becomes the id "abcdef". With
            // a null path, toString() turns the null into the text "null".
            val id = it.path?.replace("/", "").toString()
            // toString() makes every value a non-null String here, whereas the reservation,
            // commerce and fulfillment routes pass nullable values. For a repeated parameter such
            // as ?a=1&a=2, getQueryParameter returns only the first value, so a maps to 1.
            val queryParameters = it.queryParameterNames.associate { param -> param to it.getQueryParameter(param).toString() }
            IntentNavigationEntry.Builder(HKDLARUnityActivity.createIntent(context, id, queryParameters)).build()
        }
        register("scanner") {
            // Unlike the hkdlar route, a null path stays null and is handed to createScannerIntent
            // as is.
            val path = it.path?.replace("/", "")
            val queryParameters = it.queryParameterNames.associate { param -> param to it.getQueryParameter(param).toString() }
            IntentNavigationEntry.Builder(HKDLReservationSDK.createScannerIntent(context, path, queryParameters)).build()
        }
        register(
            SystemLink.NOTIFICATION_SETTINGS.link, IntentNavigationEntry.Builder(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(
                    Settings.EXTRA_APP_PACKAGE, context.packageName
                )
            ).singleTop().build()
        )
        register("reservation") {
            val path = it.path?.replace("/", "")
            val queryParameters = it.queryParameterNames.associate { param -> param to it.getQueryParameter(param) }
            IntentNavigationEntry.Builder(ReservationHybridWebViewActivity.createIntent(context, path, queryParameters)).build()
        }
        register("commerce") {
            val path = it.path?.replace("/", "")
            val queryParameters = it.queryParameterNames.associate { param -> param to it.getQueryParameter(param) }
            IntentNavigationEntry.Builder(HKDLCommerceSDK.createCommerceIntent(context, path, queryParameters)).build()


        }
        register("fulfillment") {
            val path = it.path?.replace("/", "")
            val queryParameters = it.queryParameterNames.associate { param -> param to it.getQueryParameter(param) }
            IntentNavigationEntry.Builder(PortalCommerceLauncher.createIntent(context, path, queryParameters)).build()


        }
        register(NotificationsDeepLink.BRAZE_NOTIFICATIONS.link) {
            // A missing title parameter becomes an empty string rather than null.
            val title = it.getQueryParameter("title") ?: ""
            IntentNavigationEntry.Builder(BrazeContentCardActivity.createIntent(context, title))
                .build()
        }
    }

    companion object
}
