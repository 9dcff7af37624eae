/*
 * Builds service URLs from the base URL of the environment stored through HKDLPreferenceUtils,
 * checks whether a card date lies ahead of now, and shows error banners. Each path method reads
 * the environment again through getCurrentBasePath, so a newly stored environment applies from the
 * next call. Both banner methods cast the activity to FragmentActivity and, on dismiss, send a
 * back press unless the activity is destroyed.
 */
package com.evtetec.hkdlprofile.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.evtetec.hkdlprofile.R
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.evtetec.wdpro.support.dialog.Banner
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class CommonUtils {

    val TAG = CommonUtils::class.java.simpleName

    fun get15AnniversaryCardFace(context: Context): String {
        return getCurrentBasePath(context)+ "/profile-svc/me/magic-access-management/cards"
    }

    /**
     * @param rawDateTime1: date time string in the form yyyy-MM-dd'T'hh:mm:ssZ
     * @return true if datetime is greater than now else return false
     */
    private fun isDateTimeGreaterThanNow_RFC822(rawDateTime1: String): Boolean {
        // The Z in the pattern expects an offset such as +0800. For example,
        // "2030-01-01T09:30:00+0800" parses and gives true while that moment is still ahead. An
        // empty string, or text that fails to parse, gives false.
        try {
            if (0 == rawDateTime1.length) {
                return false
            }
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ssZ")
            val now = Date()
            val cardDateTime = dateFormat.parse(rawDateTime1)
            return cardDateTime != null && cardDateTime.time > now.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns true only for a date after the current time. Empty, unparsable or past dates give
     * false.
     */
    fun isCardDateTimeInValid(rawDateTime1: String): Boolean {
        return isDateTimeGreaterThanNow_RFC822(rawDateTime1)
    }

    fun showWeakConnectionDialog(myActivity: Activity) {
        // This cast throws ClassCastException unless the activity is a FragmentActivity, which is
        // needed for its supportFragmentManager.
        val activity = myActivity as FragmentActivity
        val fm = activity.supportFragmentManager
        val builder = Banner.Builder(
                activity.resources.getString(R.string.weak_or_no_internet_connection),
                "",
                activity)
        builder.setDismissOnly()
        builder.setListener(object : ErrorBannerFragment.ErrorBannerListener {
            override fun onErrorBannerRetry(tag: String) {}
            override fun onErrorBannerDismiss(tag: String) {
                val TAG = "onErrorBannerDismiss: $tag"
                // Dismissing the banner leaves the screen by a back press. The isDestroyed check
                // skips an activity that is already gone.
                if (!myActivity.isDestroyed) {
                    myActivity.onBackPressed()
                }
            }
        })
        val dialogFragment: ErrorBannerFragment = builder.build()

        // The banner is added under the tag "ERROR_BANNER_TAG", which
        // showGeneralApiErrorMsnManualDismiss uses too.
        dialogFragment.showAllowingStateLoss(fm, "ERROR_BANNER_TAG")
    }

    fun showGeneralApiErrorMsnManualDismiss(myActivity: Activity) {
        val activity = myActivity as FragmentActivity
        val fm = activity.supportFragmentManager
        val builder = Banner.Builder(
                activity.getString(R.string.we_ran_into_a_problem_loading_the_information_you_requested_please_try_again_later),
                "ERROR_BANNER_TAG",
                activity)
        builder.setBannerType(Banner.BannerType.SERVICE_ERROR)
        builder.setTitle(activity.getString(R.string.oops_something_isn_t_right))
        builder.setListener(object : ErrorBannerFragment.ErrorBannerListener {
            // Retry does nothing here. Only dismissal acts, by going back as in
            // showWeakConnectionDialog.
            override fun onErrorBannerRetry(tag: String) {}
            override fun onErrorBannerDismiss(tag: String) {
                if (!myActivity.isDestroyed) {
                    myActivity.onBackPressed()
                }
            }
        })
        val dialogFragment: ErrorBannerFragment = builder.build()

        dialogFragment.showAllowingStateLoss(fm, "ERROR_BANNER_TAG")

    }


    fun getAvatarObjPath(context: Context): String {
        return getCurrentBasePath(context) +"/api/wdpro/explorer-service/public/finder/detail/avatarName;entityType=Avatar;destination=hkdl?region=INTL"
    }

    fun getAvatarTokenPath(context: Context): String {
        return getCurrentBasePath(context) + "/authentication/get-client-token/"
    }


    /**
     * Returns hkdlProfileWebViewBaseUrl as stored, with no slash added, so every path appended by
     * the other methods starts with "/".
     */
    fun getCurrentBasePath(context: Context) : String{
        val environmentData = HKDLPreferenceUtils.getHKDLProfileEnvironment(context)

        return environmentData.hkdlProfileWebViewBaseUrl
    }

    fun getCurrentBasePathDomain(context: Context) : String{

        val environmentData = HKDLPreferenceUtils.getHKDLProfileEnvironment(context)

        val basePath = environmentData.hkdlProfileWebViewBaseUrl
        var replacement = basePath.replace("https://", "")
        replacement = replacement.replace("http://", "")
        return replacement
    }

    fun getEnvironment(context: Context): String {

        val environmentData = HKDLPreferenceUtils.getHKDLProfileEnvironment(context)
        val basePath = environmentData.hkdlProfileWebViewBaseUrl

        val replacement = basePath.replace("https://", "")
        return replacement.substringAfterLast('.')
    }

    fun getAutoLoginPath(context: Context): String {
        return getCurrentBasePath(context) +"/profile-svc/me/get-session-swid?eventId=autoLogin"
    }

    fun getDashboardPath(context: Context): String {
        return getCurrentBasePath(context) + "/profile-svc/me/dashboard/mobile"
    }

    fun getLOCALHOST_LOGIN_URL(context: Context): String {
        val loginUrl = getCurrentBasePath(context) + "/login"
        val TAG = "getLOCALHOST_LOGIN_URL: loginUrl: $loginUrl"
        return loginUrl
    }



}
