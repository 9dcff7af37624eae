/*
 * Shows an error banner saying the internet connection is weak or missing over the given activity.
 * Dismissing the banner sends the activity back unless it has been destroyed. Retry is a no-op.
 */
package com.evtetec.hkdlreservation.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.newrelic.agent.android.instrumentation.LogInstrumentation

class HKDLReservationCommonUtils {
    /**
     * Holds the simple name of HKDLProfileUtils, not of this class.
     */
    val TAG = HKDLProfileUtils::class.java.simpleName

    fun showWeakConnectionDialog(myActivity:Activity){
        // Throws ClassCastException if the activity is not a FragmentActivity, because the banner
        // needs its supportFragmentManager.
        val activity = myActivity as FragmentActivity
        val supportFragmentManager = activity.supportFragmentManager

        val errorBannerFragment = Banner.Builder(
            activity.resources.getString(R.string.weak_or_no_internet_connection),
            "", activity
        )
            .withDefaults()
            .addListener(object : ErrorBannerFragment.ErrorBannerListener {
                override fun onErrorBannerDismiss(tag: String) {
                    LogInstrumentation.d(HKDLProfileWebServices.TAG, "onErrorBannerDismiss: $tag")
                    // Calling onBackPressed on a destroyed activity would act on a screen that has
                    // already gone, so dismissal then does nothing.
                    if(!activity.isDestroyed) {
                        activity.onBackPressed()
                    }
                }

                override fun onErrorBannerRetry(tag: String) {

                }
            }).build()
        // showAllowingStateLoss lets the banner appear even after the activity has saved its
        // state, at the cost of possibly losing it on restore.
        errorBannerFragment.showAllowingStateLoss(supportFragmentManager, "ERROR_BANNER_TAG")
    }

}
