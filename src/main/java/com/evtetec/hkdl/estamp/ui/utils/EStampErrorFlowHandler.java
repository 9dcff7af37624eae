/*
 * Turns an API error code string into a banner plus side effects, and returns false in every
 * branch. Session or token codes show the retry-login banner and then sign the user out on the UI
 * thread. A "Not Found" code covers the content, restores the previously selected card number,
 * shows the back-home banner and blocks touches on the window. An empty code does the same without
 * the touch block, and any other code gets the generic banner.
 */
package com.evtetec.hkdl.estamp.ui.utils;

import android.app.Activity;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evtetec.hkdl.estamp.services.model.UserPreference;
import com.evtetec.hkdl.estamp.services.utils.EStampPreferenceUtils;
import com.evtetec.hkdl.estamp.ui.R;
import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity;
import com.evtetec.hkdlprofile.HKDLProfileWebServices;
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface;

public class EStampErrorFlowHandler {

    final String TAG = EStampErrorFlowHandler.class.getSimpleName();
    /**
     * Preconditions: code must be non-null, and myActivity must be both an
     * EStampFoundationBaseActivity and a FragmentActivity, or the casts throw ClassCastException.
     * The result is Boolean false whatever the code.
     */
    public Boolean handleAPIErrorRetry(String code, Activity myActivity) {
        String TAG_Log = "handleAPIErrorRetry: code: "+code;
        String TAG_Log2 = "handleAPIErrorRetry: myActivity.getClass().getSimpleName(): "+myActivity.getClass().getSimpleName();
        EStampFoundationBaseActivity myBaseActivity = (EStampFoundationBaseActivity) myActivity;
        FragmentActivity currentActivity = (FragmentActivity) myActivity;
        FragmentManager supportFragmentManager = currentActivity.getSupportFragmentManager();


        // Codes are matched by substring, and the branches are checked in order. A code that
        // contains both a session marker and "Not Found" takes this first branch.
        if (code.contains("MISSING_SESSION") ||
                code.contains("SESSION TIMEOUT")||
                code.contains("backend_application.Invalid JWT")) {

            DialogUtils.showErrorMsn_retry_login_or_back_home(supportFragmentManager, currentActivity, myActivity.getString(R.string.we_re_working_hard_to_get_you_the_information_you_requested_please_try_again_in_a_moment),
                    myActivity.getString(R.string.this_took_longer_than_it_should));

            // Sign-out is posted to the UI thread after the banner is shown. Both of its callbacks
            // only build local strings, so neither the result nor a failure changes anything here.
            myActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    new HKDLProfileWebServices().signOut(myActivity, new HKDLDAPICallInterface() {
                        @Override
                        public void onSuccess(String s) {

                            String TAG_Log = TAG + "onSuccess: " + s;
                        }

                        @Override
                        public void onFailure(String s) {

                            String TAG_Log = TAG + "onSuccess: " + s;
                        }
                    });
                }
            });
            return false;
        } else if (code.contains("Not Found")) {
            myBaseActivity.setContentCover(true);
            UserPreference userPreference = EStampPreferenceUtils.getUserPreference(myActivity );
            TAG_Log = "handleErrorRetry: userPreference.getPreviousCardNumber(): "+userPreference.getPreviousCardNumber();

            // Copies the previous card number from the stored preferences back as the selected
            // card, so the selection goes back to what it was before the failed request.
            EStampPreferenceUtils.storeSelectCardNumber(userPreference.getPreviousCardNumber(),myActivity);

            DialogUtils.showErrorMsnManual_BackToHome(supportFragmentManager, currentActivity);

            myActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Makes this activity's window ignore touch input. Nothing in this method
                    // clears the flag again.
                    myActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            });
            return false;
        } else if (code.isEmpty()) {
            myBaseActivity.setContentCover(true);
            UserPreference userPreference = EStampPreferenceUtils.getUserPreference(myActivity );
            TAG_Log = "handleErrorRetry: userPreference.getPreviousCardNumber(): "+userPreference.getPreviousCardNumber();

            EStampPreferenceUtils.storeSelectCardNumber(userPreference.getPreviousCardNumber(),myActivity);

            DialogUtils.showErrorMsnManual_BackToHome(supportFragmentManager, currentActivity);
            return false;
        } else {

            // Any code not matched above, for example "Internal Error", falls through to the
            // generic banner, whose callbacks do nothing.
            DialogUtils.showGeneralApiErrorMsnManualDismiss(supportFragmentManager, currentActivity);
            return false;
        }

    }
}
