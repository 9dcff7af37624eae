/*
 * Shows error and notice banners with a Banner builder and the ErrorBannerFragment it builds. Each
 * static method sets the message, the banner type (service error or positive alert) and optionally
 * a title, retry, listener or auto-dismiss time, then shows the fragment through the given
 * FragmentManager under a fixed tag. Listener callbacks decide what happens next: dismissing can
 * start StampHomeActivity, and retrying can open the profile login screen with an ENTRY extra of
 * LOGIN. Several methods dismiss the fragment straight away if the activity is already destroyed
 * after the show call. The only shared value is AUTO_DISMISS_TIME.
 */
package com.evtetec.hkdl.estamp.ui.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evtetec.hkdl.estamp.ui.R;
import com.evtetec.hkdl.estamp.ui.activity.StampHomeActivity;
import com.evtetec.hkdlprofile.HKDLProfileWebServices;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;

public class DialogUtils {
    String TAG = DialogUtils.class.getSimpleName();

    /**
     * Passed to setAutoDismissTime, and only by showPirmaryCardExpiredErrorMsn, so that is the one
     * banner here that closes on its own.
     */
    static final int AUTO_DISMISS_TIME = 3000;

    /**
     * Shows a service-error banner with the caller's header and message. Retry is not enabled on
     * the builder, so only the dismiss callback matters, and it starts StampHomeActivity from the
     * given activity.
     */
    public static void showAccountHasNoThisStampbookWithBackToDismiss(FragmentManager fragmentManager, FragmentActivity activity, String Message, String Header) {

        // The tag given to the builder and the tag passed to showAllowingStateLoss are the same
        // string; keep them matching if either changes.
        Banner.Builder ErrorBannerFragBuilder = new Banner.Builder(Message,
                "ERROR_BANNER_TAG", activity);

        ErrorBannerFragBuilder.setBannerType(Banner.BannerType.SERVICE_ERROR);
        ErrorBannerFragBuilder.setTitle(Header);
        ErrorBannerFragBuilder.setListener(new ErrorBannerFragment.ErrorBannerListener() {
            @Override
            public void onErrorBannerRetry(String s) {

            }

            @Override
            public void onErrorBannerDismiss(String s) {
                activity.startActivity(StampHomeActivity.createIntent(activity));
            }
        });

        ErrorBannerFragment errorBannerFragment = ErrorBannerFragBuilder.build();
        errorBannerFragment.showAllowingStateLoss(fragmentManager, "ERROR_BANNER_TAG");
        // If the activity was already destroyed by the time the show call returns, the banner is
        // dismissed at once instead of being left on that activity.
        if (activity.isDestroyed()) {
            errorBannerFragment.dismiss();
        }
    }
    /**
     * Shows a positive alert with the fixed account-settings-updated text, no title and no
     * listener. It uses its own "Message_Tag" rather than the error tag the other methods share.
     */
    public static void showAccountMessage(FragmentManager fragmentManager, FragmentActivity activity) {

        Banner.Builder ErrorBannerFragBuilder = new Banner.Builder(activity.getString(R.string.you_account_settings_have_been_updated),
                "Message_Tag", activity);

        ErrorBannerFragBuilder.setBannerType(Banner.BannerType.POSITIVE_ALERT);

        ErrorBannerFragment errorBannerFragment = ErrorBannerFragBuilder.build();
        errorBannerFragment.showAllowingStateLoss(fragmentManager, "Message_Tag");

    }
    /**
     * Plain service error with the literal title "Error" and no listener or retry, so closing it
     * only removes the banner.
     */
    public static void showErrorMsnManual(FragmentManager fragmentManager, FragmentActivity activity, String Message) {

        Banner.Builder ErrorBannerFragBuilder = new Banner.Builder(Message,
                "ERROR_BANNER_TAG", activity);

        ErrorBannerFragBuilder.setBannerType(Banner.BannerType.SERVICE_ERROR);
        ErrorBannerFragBuilder.setTitle("Error");

        ErrorBannerFragment errorBannerFragment = ErrorBannerFragBuilder.build();
        errorBannerFragment.showAllowingStateLoss(fragmentManager, "ERROR_BANNER_TAG");

    }
    /**
     * Fixed loading-problem message and title. Dismissing starts StampHomeActivity.
     * EStampErrorFlowHandler uses this banner for a "Not Found" code and for an empty code.
     */
    public static void showErrorMsnManual_BackToHome(FragmentManager fragmentManager, FragmentActivity activity) {

        Banner.Builder ErrorBannerFragBuilder = new Banner.Builder(activity.getString(R.string.we_ran_into_a_problem_loading_the_information_you_requested_please_try_again_later),
                "ERROR_BANNER_TAG", activity);

        ErrorBannerFragBuilder.setBannerType(Banner.BannerType.SERVICE_ERROR);
        ErrorBannerFragBuilder.setTitle(activity.getString(R.string.oops_something_isn_t_right));
        ErrorBannerFragBuilder.setListener(new ErrorBannerFragment.ErrorBannerListener() {
            @Override
            public void onErrorBannerRetry(String s) {

            }

            @Override
            public void onErrorBannerDismiss(String s) {
                activity.startActivity(StampHomeActivity.createIntent(activity));
            }
        });
        ErrorBannerFragment errorBannerFragment = ErrorBannerFragBuilder.build();
        errorBannerFragment.showAllowingStateLoss(fragmentManager, "ERROR_BANNER_TAG");

    }
    /**
     * Retry is enabled here. Retrying opens the profile login intent marked ENTRY=LOGIN, and
     * dismissing does nothing, so the user stays on the current screen.
     */
    public static void showErrorMsnWithListenerStay(FragmentManager fragmentManager, FragmentActivity activity, String Message, String Header) {

        Banner.Builder ErrorBannerFragBuilder = new Banner.Builder(Message,
                "ERROR_BANNER_TAG", activity);

        ErrorBannerFragBuilder.setBannerType(Banner.BannerType.SERVICE_ERROR);
        ErrorBannerFragBuilder.setTitle(Header);
        ErrorBannerFragBuilder.enableRetry();
        ErrorBannerFragBuilder.setListener(new ErrorBannerFragment.ErrorBannerListener() {
            @Override
            public void onErrorBannerRetry(String s) {
                Intent intent = HKDLProfileWebServices.getIntent(activity);
                intent.putExtra("ENTRY", "LOGIN");
                activity.startActivity(intent);
            }

            @Override
            public void onErrorBannerDismiss(String s) {
            }
        });

        ErrorBannerFragment errorBannerFragment = ErrorBannerFragBuilder.build();
        errorBannerFragment.showAllowingStateLoss(fragmentManager, "ERROR_BANNER_TAG");
        activity.isFinishing();
        if (activity.isDestroyed()) {
            errorBannerFragment.dismiss();
        }
    }
    /**
     * Same retry-to-login banner as showErrorMsnWithListenerStay, but dismissing returns to
     * StampHomeActivity. EStampErrorFlowHandler uses it for session and token errors.
     */
    public static void showErrorMsn_retry_login_or_back_home(FragmentManager fragmentManager, FragmentActivity activity, String Message, String Header) {

        Banner.Builder ErrorBannerFragBuilder = new Banner.Builder(Message,
                "ERROR_BANNER_TAG", activity);

        ErrorBannerFragBuilder.setBannerType(Banner.BannerType.SERVICE_ERROR);
        ErrorBannerFragBuilder.setTitle(Header);
        ErrorBannerFragBuilder.enableRetry();
        ErrorBannerFragBuilder.setListener(new ErrorBannerFragment.ErrorBannerListener() {
            @Override
            public void onErrorBannerRetry(String s) {
                Intent intent = HKDLProfileWebServices.getIntent(activity);
                intent.putExtra("ENTRY", "LOGIN");
                activity.startActivity(intent);
            }

            @Override
            public void onErrorBannerDismiss(String s) {
                // The dismiss callback can run after the activity is gone, so it starts the home
                // screen only while the activity still exists.
                if (!activity.isDestroyed()) {
                    activity.startActivity(StampHomeActivity.createIntent(activity));
                }
            }
        });

        ErrorBannerFragment errorBannerFragment = ErrorBannerFragBuilder.build();
        errorBannerFragment.showAllowingStateLoss(fragmentManager, "ERROR_BANNER_TAG");
        if (activity.isDestroyed()) {
            errorBannerFragment.dismiss();
        }
    }

    /**
     * Generic fallback banner with fixed text and title. Both callbacks are empty, so closing it
     * only removes the banner and leaves navigation as it is.
     */
    public static void showGeneralApiErrorMsnManualDismiss(FragmentManager fragmentManager, FragmentActivity activity) {

        Banner.Builder ErrorBannerFragBuilder = new Banner.Builder(activity.getString(R.string.we_ran_into_a_problem_loading_the_information_you_requested_please_try_again_later),
                "ERROR_BANNER_TAG", activity);

        ErrorBannerFragBuilder.setBannerType(Banner.BannerType.SERVICE_ERROR);
        ErrorBannerFragBuilder.setTitle(activity.getString(R.string.oops_something_isn_t_right));
        ErrorBannerFragBuilder.setListener(new ErrorBannerFragment.ErrorBannerListener() {
            @Override
            public void onErrorBannerRetry(String s) {

            }

            @Override
            public void onErrorBannerDismiss(String s) {

            }
        });
        ErrorBannerFragment errorBannerFragment = ErrorBannerFragBuilder.build();
        errorBannerFragment.showAllowingStateLoss(fragmentManager, "ERROR_BANNER_TAG");

    }

    /**
     * Takes a plain Activity and casts it to FragmentActivity to reach its support
     * FragmentManager. Callers must pass a FragmentActivity, or the cast throws
     * ClassCastException.
     */
    public static void showMACardExpiredErrorMsn(Activity activity) {

        FragmentActivity currentActivity = (FragmentActivity) activity;
        FragmentManager supportFragmentManager = currentActivity.getSupportFragmentManager();

        Banner.Builder ErrorBannerFragBuilder = new Banner.Builder(activity.getString(R.string.All_your_Magic_Access_Membership_Cards_have_expired),
                "ERROR_BANNER_TAG", currentActivity);

        ErrorBannerFragBuilder.setBannerType(Banner.BannerType.SERVICE_ERROR);
        ErrorBannerFragBuilder.setTitle(activity.getString(R.string.out_of_magic_for_now));

        ErrorBannerFragment errorBannerFragment = ErrorBannerFragBuilder.build();
        errorBannerFragment.showAllowingStateLoss(supportFragmentManager, "ERROR_BANNER_TAG");

    }
    /**
     * Caller-supplied message under the title "Error". It is the one banner here that is set to
     * dismiss itself, after AUTO_DISMISS_TIME.
     */
    public static void showPirmaryCardExpiredErrorMsn(FragmentManager fragmentManager, FragmentActivity activity, String Message) {

        Banner.Builder ErrorBannerFragBuilder = new Banner.Builder(Message, "ERROR_BANNER_TAG", activity);
        ErrorBannerFragBuilder.setAutoDismissTime(AUTO_DISMISS_TIME);
        ErrorBannerFragBuilder.setBannerType(Banner.BannerType.SERVICE_ERROR);
        ErrorBannerFragBuilder.setTitle("Error");

        ErrorBannerFragment errorBannerFragment = ErrorBannerFragBuilder.build();
        errorBannerFragment.showAllowingStateLoss(fragmentManager, "ERROR_BANNER_TAG");

    }
    /**
     * Same cast precondition as showMACardExpiredErrorMsn. The listener is set but both of its
     * callbacks are empty.
     */
    public static void showYourPrimaryCardIsExpiredErrorMsn(Activity activity) {
        FragmentActivity currentActivity = (FragmentActivity) activity;
        FragmentManager supportFragmentManager = currentActivity.getSupportFragmentManager();
        Banner.Builder ErrorBannerFragBuilder = new Banner.Builder(currentActivity.getString(R.string.Your_primary_card_has_been_expired_Please_select_another_Magic_Access_Membership_Card),
                "ERROR_BANNER_TAG", currentActivity);
        ErrorBannerFragBuilder.setListener(new ErrorBannerFragment.ErrorBannerListener() {
            @Override
            public void onErrorBannerRetry(String s) {

            }

            @Override
            public void onErrorBannerDismiss(String s) {

            }
        });
        ErrorBannerFragBuilder.setBannerType(Banner.BannerType.SERVICE_ERROR);
        ErrorBannerFragBuilder.setTitle(currentActivity.getString(R.string.more_magic_please));
        ErrorBannerFragment errorBannerFragment = ErrorBannerFragBuilder.build();
        errorBannerFragment.showAllowingStateLoss(supportFragmentManager, "ERROR_BANNER_TAG");
    }

}
