/*
 * Launch screen that records a notification open, routes any deep link, shows a styled splash
 * layout, then hands off to the finder screen and closes itself. onCreate keeps a fixed order: it
 * drops repeat launcher starts, reports the notification, routes deep links, inflates the layout,
 * starts the load timer, applies styling and then checks for security exceptions. onResume posts
 * the navigation onto the logo view, so that view must exist in the inflated layout. If security
 * exceptions are found, a non-cancelable dialog with a single button ends the process.
 */
package com.evtetec.wdpro.park.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.commons.CommonsBaseActivity;
import com.evtetec.wdpro.commons.monitor.AppLoadTimeTracker;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Map;

import javax.inject.Inject;

import analytics4.NotificationTracker;
import analytics.DashboardAnalytics;
import app.di4.DeepLinkIntentResolver;
import app.di4.Layouts;
import app.di4.StringResources;
import app.di4.ViewResources;
import app.deeplink.DeepLinkRouter;
import splash.SplashAnimationConfig;
import splash.SplashAnimationHelper;

@Instrumented
public class SplashActivity extends CommonsBaseActivity {

    /**
     * Lazy, so the load timer is built only when onCreate calls get(), just before startTimer().
     */
    @Inject
    public dagger.Lazy<AppLoadTimeTracker> timeTracker;

    @Inject
    public SplashAnimationHelper splashAnimationHelper;

    /**
     * Resolved only inside the posted navigation runnable, so the resolver is built only when
     * navigation actually runs.
     */
    @Inject
    public dagger.Lazy<DeepLinkIntentResolver> finderNavigationEntriesProvider;

    @Inject
    public DeepLinkRouter mainDeepLinkHandler;

    @Inject
    public DashboardAnalytics analyticsUtil;

    @Inject
    public NotificationTracker adobeNotificationTrackingHelper;

    /**
     * Parses the notificationEvent extra as a JSON object with string keys and values; if there is
     * no intent or no such extra, nothing is reported. The anonymous TypeToken keeps the
     * Map<String, String> type for Gson.
     */
    private void handleNotificationEvent() {
        if (getIntent() != null) {
            String notificationEventString = getIntent().getStringExtra("notificationEvent");
            if (notificationEventString != null) {
                Gson gson = new Gson();
                Map<String, String> notificationEvent = GsonInstrumentation.fromJson(gson, notificationEventString, new TypeToken<Map<String, String>>() {
                }.getType());
                adobeNotificationTrackingHelper.handleNotificationOpen(notificationEvent, getIntent());
            }
        }
    }

    public void handleDeepLink() {
        // getData() may be null; the router receives the whole intent as well.
        mainDeepLinkHandler.routeDeepLink(getIntent().getData(), getIntent());
    }

    private void navigateToFinder() {
        // Posting to the logo view queues navigation to run on the UI thread after the current
        // callback. finish() then closes the splash, and overridePendingTransition(0, 0) removes
        // the exit animation.
        findViewById(ViewResources.splash_logo).post(new Runnable() {
            @Override
            public void run() {
                navigator.navigate(finderNavigationEntriesProvider.get().resolve(getIntent()));
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    private void applySplashStyle(final SplashAnimationConfig splashAnimationConfig) {
        // Styling runs only when the helper reports it enabled and a config exists; otherwise the
        // layout's own colors and images stay in place.
        if (splashAnimationHelper.getDistinctlyEnabled() && splashAnimationConfig != null) {
            View view = findViewById(ViewResources.splash_content_container);
            view.setBackground(splashAnimationConfig.getBackgroundDrawable());

            ImageView v = (ImageView) findViewById(ViewResources.splash_logo);
            v.setImageDrawable(splashAnimationConfig.getLogoDrawable());

            TextView textView = (TextView) findViewById(ViewResources.splash_copyright_view);
            textView.setTextColor(splashAnimationConfig.getTextColor());
            try {
                TextView sponsorView = (TextView) findViewById(ViewResources.splash_sponsor_view);
                if (sponsorView != null) {
                    sponsorView.setTextColor(splashAnimationConfig.getTextColor());
                    sponsorView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, splashAnimationConfig.getSponsorDrawable());
                }
            } catch (NoSuchFieldError e) {
                //Do nothing here - the Sponsor View is an optional view in the splash screen.
                //If it is installed it needs to be styled
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once so the launcher check and the deep link check both use the same answer.
        boolean isTaskRoot = isTaskRoot();
        // Started again from the launcher while the task already exists: just close.
        if (!isTaskRoot && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) &&
                Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            finish();
            return;
        }

        handleNotificationEvent();

        // When this activity is not the task root, the deep link is routed and the splash closes
        // without inflating a layout. As the root it continues and still goes on to the finder in
        // onResume.
        if (mainDeepLinkHandler.hasDeepLink(getIntent(), this)) {
            handleDeepLink();
            if (!isTaskRoot) {
                finish();
                return;
            }
        }

        // Must come before applySplashStyle and the posted navigation, because both look up views
        // in this layout.
        setContentView(Layouts.splash_content);
        timeTracker.get().startTimer();
        applySplashStyle(splashAnimationHelper.getSplashAnimationConfig());

        if (authenticationManager.hasSecurityExceptions()) {
            showExceptionDialog(SplashActivity.this, StringResources.signature_exception_dialog_message);
        } else {
            analyticsUtil.sendDefaultUserSettings();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsHelper.trackState("content/splash", getClass().getSimpleName(),
                analyticsHelper.getDefaultContext());
        if (authenticationManager.isUserAuthenticated()) {
            analyticsHelper.trackAction("SignInComplete", Maps.immutableEntry("login.count", "1"), Maps
                    .immutableEntry("login.type", "Relaxed"), Maps.immutableEntry("link.category", "SignIn"));
        }
        navigateToFinder();
    }

    private void showExceptionDialog(final Activity context, int messageResource) {
        new AlertDialog.Builder(context)
                .setMessage(messageResource)
                .setPositiveButton(StringResources.exception_dialog_button_title, (dialogInterface, i) -> {
                    context.finishAffinity();
                    Process.killProcess(Process.myPid());
                })
                .setCancelable(false).show();
    }
}
