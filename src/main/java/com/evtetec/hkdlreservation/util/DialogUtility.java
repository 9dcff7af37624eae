/*
 * Builds and shows a service-error banner with a retry action that opens the profile web view at
 * its login entry. The banner is shown allowing state loss, and it is dismissed right away if the
 * activity is already destroyed.
 */
package com.evtetec.hkdlreservation.util;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;

public class DialogUtility {

  String TAG = DialogUtility.class.getSimpleName();

  static final int AUTO_DISMISS_TIME = 3000;

  /**
   * Display generic error messages
   */
  public static void showGenericErrorMessage(FragmentManager  fragmentManager, FragmentActivity activity, String title, String errorMessage) {
    ErrorBannerFragment errorBannerFragment = new Banner.Builder(title,
            "ERROR_BANNER_TAG", activity)
            .withType(Banner.BannerType.SERVICE_ERROR)
            .withMessage(errorMessage)
            .withRetry()
            .withListener(new ErrorBannerFragment.ErrorBannerListener() {
              @Override
              public void onErrorBannerRetry(String tag) {
                // Retry does not repeat the failed request; it starts the profile web-services
                // intent with the ENTRY extra set to LOGIN.
                Intent intent = HKDLProfileWebServices.getIntent(activity);
                intent.putExtra("ENTRY", "LOGIN");
                activity.startActivity(intent);
              }

              @Override
              public void onErrorBannerDismiss(String tag) {
                if (!activity.isDestroyed()) {
                }
              }
            })
            .build();
    // allows state loss
    errorBannerFragment.showAllowingStateLoss(fragmentManager, "ERROR_BANNER_TAG");
    // This check runs after the show call, so a banner handed to an activity that was already
    // destroyed is removed again rather than left pending.
    if(activity.isDestroyed()) {
      errorBannerFragment.dismiss();
    }
  }
}
