/*
 * Shows API errors to the user as banners and builds localization keys for error text.
 * handleApiError picks a localized message from the response's HTTP status and, for 401, from its
 * error code, then passes it to the single-message showErrorDialog. The title-and-description
 * showErrorDialog shows a banner with a separate title. getErrorTitleResAndDescriptionRes only
 * builds key strings and does no lookup itself.
 */
package com.evtetec.hkdlcore.networks

import androidx.fragment.app.FragmentActivity
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiUDSErrorResponse
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.bases.UDSErrorResponse
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import java.net.HttpURLConnection
import java.util.Locale

object HKDLCoreApiErrorHelper {

    /**
     * Builds a banner with applyDefaults and a listener whose dismiss and retry callbacks do
     * nothing, then shows it under ERROR_BANNER_TAG through showAllowingStateLoss. Any throwable
     * raised while building or showing is caught, so no error reaches the caller.
     */
    fun showErrorDialog(
        myActivity: FragmentActivity, message: String
    ) {
        try {
            val supportFragmentManager = myActivity.supportFragmentManager
            Banner.Builder(message, "", myActivity)
                .applyDefaults().withListener(object : ErrorBannerFragment.ErrorBannerListener {
                    override fun onErrorBannerDismiss(tag: String) {
                        // No action needed
                    }

                    override fun onErrorBannerRetry(tag: String) {
                        // No action needed
                    }
                }
                ).build()
                .showAllowingStateLoss(supportFragmentManager, "ERROR_BANNER_TAG")
        } catch (throwable: Throwable) {
            throwable.localizedMessage
        }
    }

    /**
     * Unlike the single-message variant, this sets a title, skips applyDefaults and attaches no
     * listener. Throwables are likewise caught and not rethrown.
     */
    fun showErrorDialog(activity: FragmentActivity, title : String , description : String) {
        try {
            val supportFragmentManager = activity.supportFragmentManager
            val builder = Banner.Builder(description, "", activity)
            builder.setTitle(title)
            val bannerFragment = builder.build()
            bannerFragment.showAllowingStateLoss(supportFragmentManager, "ERROR_BANNER_TAG")
        } catch (throwable: Throwable) {
            throwable.localizedMessage
        }
    }

     /**
      * Builds keys from the HTTP code, error code and page name, lowercasing the text parts with
      * Locale.ROOT so the keys do not depend on the device locale. For example, httpCode 401,
      * errorCode AUTH_FAILED and pageName Login give 401_auth_failed.title.login.text and
      * 401_auth_failed.paragraph.login.text.
      */
     fun <T> getErrorTitleResAndDescriptionRes(response: AkamaiUDSErrorResponse<T>, pageName: String?): Pair<String, String> {
        val capitalizedStatus = response.httpCode
        val capitalizedErrorCode = response.errorCode
        val errorMessagePrefix = "$capitalizedStatus"
        // All three parts are required. A null HTTP code, a blank error code, or a null or blank
        // page name falls back to the generic backend keys.
        return if ( capitalizedStatus != null && capitalizedErrorCode.isNotBlank() && !pageName.isNullOrBlank()) {
            val title = "${errorMessagePrefix}_${capitalizedErrorCode.lowercase(Locale.ROOT)}.title.${pageName.lowercase(Locale.ROOT)}.text"
            val description = "${errorMessagePrefix}_${response.errorCode.lowercase(Locale.ROOT)}.paragraph.${pageName.lowercase(Locale.ROOT)}.text"
             Pair(title,description)
        } else {
            Pair("general_error.title.backend.text","general_error.paragraph.backend.text")
        }
    }

   /**
    * 302, 404 and 405 have fixed message keys, 401 is split further by error code, and every other
    * status falls back to RUNTIME_EXCEPTION.
    */
   fun <T> handleApiError(activity: FragmentActivity, response : UDSErrorResponse<T>) {
        when (response.httpCode) {
            HttpURLConnection.HTTP_MOVED_TEMP -> showErrorDialog(activity, activity.localize("MAINTENANCE_MODE"))
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // Only the four listed error codes show a banner, so a 401 with any other error
                // code shows nothing.
                when (response.errorCode) {
                    "DOWNSTREAM_AUTHORIZATION_FAILED" -> showErrorDialog(activity, activity.localize("DOWNSTREAM_AUTHORIZATION_FAILED"))
                    "AUTHENTICATION_FAILED" -> showErrorDialog(activity, activity.localize("AUTHENTICATION_FAILED"))
                    "AUTHORIZATION_FAILED" -> showErrorDialog(activity, activity.localize("AUTHORIZATION_FAILED"))
                    "DOWNSTREAM_AUTHENTICATION_FAILED" -> showErrorDialog(activity, activity.localize("DOWNSTREAM_AUTHENTICATION_FAILED"))
                }
            }
            HttpURLConnection.HTTP_NOT_FOUND -> showErrorDialog(activity, activity.localize("RESOURCE_NOT_FOUND"))
            HttpURLConnection.HTTP_BAD_METHOD -> showErrorDialog(activity, activity.localize("METHOD_NOT_ALLOWED"))
            else -> showErrorDialog(activity, activity.localize("RUNTIME_EXCEPTION"))
        }
    }
}
