/*
 * Shows a banner at the top of the window as a dialog, configured entirely by its argument bundle,
 * while the listener and host activity that newInstance receives are kept in plain fields. Each
 * show path calls Banner.setCurrent before adding the fragment, and onDestroy calls
 * Banner.clearCurrent. A retry or dismiss button press goes through answer, which notifies the
 * listener and then dismisses. A back press or outside touch arrives through onCancel and is
 * reported as a dismiss. onStart places the window and starts any auto-dismiss timer, and onStop
 * stops it; an auto-dismiss reaches neither listener method, because dismissing is not cancelling.
 */
package com.evtetec.wdpro.support.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evtetec.wdpro.support.R;

/**
 * A banner shown at the top of the screen as a dialog: an optional title, the message, a retry
 * button when retry is enabled and a dismiss button. The listener hears which of the two the
 * user chose, with the banner's tag. Built with {@link Banner.Builder}.
 */
public class ErrorBannerFragment extends DialogFragment {

    /** Hears the user's answer to a banner; the argument is the banner's tag. */
    public interface ErrorBannerListener {
        void onErrorBannerRetry(String tag);

        void onErrorBannerDismiss(String tag);
    }

    /**
     * Package-private, so other classes in this package can fill the bundle that newInstance
     * receives.
     */
    static final String ARG_TITLE = "banner.title";
    static final String ARG_MESSAGE = "banner.message";
    static final String ARG_TAG = "banner.tag";
    static final String ARG_RETRY = "banner.retry";
    static final String ARG_CANCELABLE = "banner.cancelable";
    static final String ARG_MODAL = "banner.modal";
    static final String ARG_TYPE = "banner.type";
    static final String ARG_AUTO_DISMISS = "banner.autoDismissMillis";

    /**
     * These two are not in the arguments, so a fragment the system recreates without newInstance
     * has both null until setListener is called.
     */
    private ErrorBannerListener listener;
    private FragmentActivity hostActivity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable instance, so removeCallbacks in onStop cancels exactly the post made in
     * onStart.
     */
    private final Runnable autoDismiss = this::dismissAllowingStateLoss;

    static ErrorBannerFragment newInstance(Bundle args, ErrorBannerListener listener, FragmentActivity activity) {
        ErrorBannerFragment fragment = new ErrorBannerFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.hostActivity = activity;
        // An absent key counts as cancelable; the same flag also decides outside-touch cancelling
        // in onCreateDialog.
        fragment.setCancelable(args.getBoolean(ARG_CANCELABLE, true));
        return fragment;
    }

    public void setListener(ErrorBannerListener listener) {
        this.listener = listener;
    }

    public String getBannerTag() {
        return requireArguments().getString(ARG_TAG);
    }

    Banner.BannerType getBannerType() {
        // An absent type falls back to ERROR, but an unknown name makes valueOf throw
        // IllegalArgumentException.
        return Banner.BannerType.valueOf(requireArguments().getString(ARG_TYPE, Banner.BannerType.ERROR.name()));
    }

    /** Shows the banner in the activity it was built with. */
    public void show() {
        // Only newInstance sets hostActivity, so a banner without an activity can only be shown
        // through show(FragmentManager, String).
        if (hostActivity == null) {
            throw new IllegalStateException("The banner was built without an activity: use show(FragmentManager, String)");
        }
        // The bundle's tag doubles as the fragment tag, so a lookup by that tag finds this banner.
        showAllowingStateLoss(hostActivity.getSupportFragmentManager(), getBannerTag());
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        Banner.setCurrent(this);
        super.show(manager, tag);
    }

    /** Shows the banner even after the activity has saved its state. */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        Banner.setCurrent(this);
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This has to happen before the dialog gets its content, which DialogFragment adds after
        // this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(requireArguments().getBoolean(ARG_CANCELABLE, true));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        View view = inflater.inflate(R.layout.error_banner_fragment, container, false);
        view.setBackgroundResource(getBannerType().background);
        TextView title = view.findViewById(R.id.banner_title);
        String titleText = args.getString(ARG_TITLE);
        title.setText(titleText);
        // A null or empty title removes the row, so the message sits at the top.
        title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.banner_message)).setText(args.getString(ARG_MESSAGE));
        View retry = view.findViewById(R.id.banner_retry);
        // getBoolean defaults to false, so retry is hidden unless the bundle asks for it.
        retry.setVisibility(args.getBoolean(ARG_RETRY) ? View.VISIBLE : View.GONE);
        retry.setOnClickListener(v -> answer(true));
        view.findViewById(R.id.banner_dismiss).setOnClickListener(v -> answer(false));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog; then only the timer below
        // applies.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An absent key reads as false, so banners are not modal by default.
            if (!requireArguments().getBoolean(ARG_MODAL)) {
                // A banner that is not modal lets touches outside it reach the screen below.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        // An absent key reads as 0, and 0 or less means the banner stays until the user answers;
        // 3000 dismisses it three seconds after each onStart, since a restart reposts the full
        // delay.
        long autoDismissMillis = requireArguments().getLong(ARG_AUTO_DISMISS);
        if (autoDismissMillis > 0) {
            handler.postDelayed(autoDismiss, autoDismissMillis);
        }
    }

    @Override
    public void onStop() {
        handler.removeCallbacks(autoDismiss);
        super.onStop();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling always reports a dismiss, never a retry.
        notifyListener(false);
    }

    @Override
    public void onDestroy() {
        Banner.clearCurrent(this);
        super.onDestroy();
    }

    private void answer(boolean retry) {
        // The listener runs first, while the banner is still added, and the dismissal follows even
        // when no listener is set.
        notifyListener(retry);
        dismissAllowingStateLoss();
    }

    private void notifyListener(boolean retry) {
        if (listener == null) {
            return;
        }
        if (retry) {
            listener.onErrorBannerRetry(getBannerTag());
        } else {
            listener.onErrorBannerDismiss(getBannerTag());
        }
    }
}
