package com.evtetec.wdpro.support.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.support.R;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and shows {@link ErrorBannerFragment}s, and keeps track of the banners on screen so that
 * they can be taken down together (when the network comes back, when a screen reloads).
 */
public final class Banner {

    /** The tag of a banner built without one. */
    public static final String DEFAULT_TAG = "BANNER";

    /** What a banner tells; sets its colour. */
    public enum BannerType {
        ERROR(R.color.banner_error),
        SERVICE_ERROR(R.color.banner_error),
        NETWORK_ERROR(R.color.banner_warning),
        WARNING(R.color.banner_warning),
        MESSAGE(R.color.banner_message),
        POSITIVE_ALERT(R.color.banner_positive);

        @ColorRes
        final int background;

        BannerType(@ColorRes int background) {
            this.background = background;
        }
    }

    private static final List<ErrorBannerFragment> shown = new ArrayList<>();
    private static ErrorBannerFragment current;

    private Banner() {
    }

    public static Builder from(String message, String tag, Context activity) {
        return new Builder(message, tag, activity);
    }

    public static Builder builder(String message, String tag, Context activity) {
        return new Builder(message, tag, activity);
    }

    /** A banner that is built now and shown later with a FragmentManager. */
    public static Builder from(String message, String tag) {
        return new Builder(message, tag, null);
    }

    public static Builder from(String message, Context activity) {
        return new Builder(message, DEFAULT_TAG, activity);
    }

    /** The banner that tells the user the app has no network connection. */
    public static Builder from(FragmentActivity activity) {
        return fromNetworkError(activity);
    }

    public static Builder fromNetworkError(FragmentActivity activity) {
        return new Builder(activity.getString(R.string.banner_no_connection), "NO_INTERNET_CONNECTION", activity)
                .setBannerType(BannerType.NETWORK_ERROR)
                .cancelable();
    }

    public static void show(Builder builder, FragmentManager manager, String tag) {
        show(builder.build(), manager, tag);
    }

    /** Shows the banner; does nothing without a FragmentManager (a fragment no longer attached). */
    public static void show(ErrorBannerFragment banner, FragmentManager manager, String tag) {
        if (manager != null) {
            banner.showAllowingStateLoss(manager, tag);
        }
    }

    /** Takes down the banner shown last. */
    public static void dismissCurrentBanner() {
        if (current != null) {
            current.dismissAllowingStateLoss();
            current = null;
        }
    }

    public static void dismiss() {
        dismissCurrentBanner();
    }

    /** Takes down every banner on screen. */
    public static void hideAll() {
        for (ErrorBannerFragment banner : new ArrayList<>(shown)) {
            banner.dismissAllowingStateLoss();
        }
        shown.clear();
        current = null;
    }

    public static void reset() {
        hideAll();
    }

    static void setCurrent(ErrorBannerFragment banner) {
        current = banner;
        shown.add(banner);
    }

    static void clearCurrent(ErrorBannerFragment banner) {
        shown.remove(banner);
        if (current == banner) {
            current = null;
        }
    }

    public static class Builder {
        private final Context activity;
        private final String tag;
        private String message;
        private String title;
        private ErrorBannerFragment.ErrorBannerListener listener;
        private boolean retry;
        private boolean cancelable;
        private boolean modal;
        private long autoDismissMillis;
        private BannerType type = BannerType.ERROR;
        private AnalyticsHelper analyticsHelper;

        public Builder(String message, String tag, Context activity) {
            this.message = message;
            this.tag = tag;
            this.activity = activity;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(String title) {
            return withTitle(title);
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withListener(ErrorBannerFragment.ErrorBannerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setListener(ErrorBannerFragment.ErrorBannerListener listener) {
            return withListener(listener);
        }

        public Builder addListener(ErrorBannerFragment.ErrorBannerListener listener) {
            return withListener(listener);
        }

        /** Adds a retry button; the listener hears onErrorBannerRetry. */
        public Builder withRetry() {
            this.retry = true;
            return this;
        }

        public Builder enableRetry() {
            return withRetry();
        }

        /** Lets the user take the banner down with back or a touch outside it. */
        public Builder cancelable() {
            this.cancelable = true;
            return this;
        }

        public Builder dismissible() {
            return cancelable();
        }

        /** Only a dismiss button, no retry. */
        public Builder setDismissOnly() {
            this.retry = false;
            return cancelable();
        }

        /** Keeps the screen below from being touched while the banner shows. */
        public Builder modal() {
            this.modal = true;
            return this;
        }

        public Builder setAutoDismissTime(long millis) {
            this.autoDismissMillis = millis;
            return this;
        }

        public Builder setBannerType(BannerType type) {
            this.type = type;
            return this;
        }

        public Builder setType(BannerType type) {
            return setBannerType(type);
        }

        public Builder withType(BannerType type) {
            return setBannerType(type);
        }

        public Builder asError() {
            return setBannerType(BannerType.ERROR);
        }

        public Builder setAsError() {
            return asError();
        }

        public Builder withErrorStyle() {
            return asError();
        }

        public Builder serviceError() {
            return setBannerType(BannerType.SERVICE_ERROR);
        }

        public Builder networkError() {
            return setBannerType(BannerType.NETWORK_ERROR);
        }

        /** The plain error banner: error colours, and the user may dismiss it. */
        public Builder withDefaults() {
            return asError().cancelable();
        }

        public Builder applyDefaults() {
            return withDefaults();
        }

        public Builder applyDefaultStyle() {
            return withDefaults();
        }

        /** Tracks the banner as a "User Alert" action when it is built. */
        public Builder withAnalytics(AnalyticsHelper analyticsHelper, BannerType type) {
            this.analyticsHelper = analyticsHelper;
            return setBannerType(type);
        }

        public ErrorBannerFragment build() {
            Bundle args = new Bundle();
            args.putString(ErrorBannerFragment.ARG_TITLE, title);
            args.putString(ErrorBannerFragment.ARG_MESSAGE, message);
            args.putString(ErrorBannerFragment.ARG_TAG, tag);
            args.putBoolean(ErrorBannerFragment.ARG_RETRY, retry);
            args.putBoolean(ErrorBannerFragment.ARG_CANCELABLE, cancelable);
            args.putBoolean(ErrorBannerFragment.ARG_MODAL, modal);
            args.putString(ErrorBannerFragment.ARG_TYPE, type.name());
            args.putLong(ErrorBannerFragment.ARG_AUTO_DISMISS, autoDismissMillis);
            if (analyticsHelper != null) {
                analyticsHelper.trackAction("User Alert", Maps.immutableEntry("alert.message", message),
                        Maps.immutableEntry("alert.title", title));
            }
            return ErrorBannerFragment.newInstance(args, listener,
                    activity instanceof FragmentActivity ? (FragmentActivity) activity : null);
        }

        /** Shows the banner in the builder's activity. */
        public ErrorBannerFragment show() {
            ErrorBannerFragment banner = build();
            banner.show();
            return banner;
        }
    }
}
