/*
 * Runs the pass-linking flow as a full-screen activity that swaps fragments through the inherited
 * navigator and serves as their callback target. On a first launch with no "pendingNavigation"
 * extra, it finishes at once for a signed-out user; otherwise it opens camera scanning or manual
 * entry, depending on whether a rear camera exists. In other cases the extra's entry is handed to
 * the navigator. Fragments call back to move between the scan, manual, ID finder and confirmation
 * screens, to retitle the header, to dial help or open the finder web page, and to end with
 * RESULT_OK.
 */
package com.evtetec.wdpro.ticketsandpasses.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.valdelio.FragmentNavigationEntry;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.scanner.zxing.client.camera.CameraManager;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.widget.Loader;
import com.evtetec.wdpro.ticketsandpasses.TicketsAndPassesHostContext;
import com.evtetec.wdpro.ticketsandpasses.data.AnnualPassEntitlement;
import com.evtetec.wdpro.ticketsandpasses.di.TicketsAndPassesComponentProvider;
import com.evtetec.wdpro.ticketsandpasses.ui.R;
import com.evtetec.wdpro.ticketsandpasses.ui.fragments.TicketsAndPassesConfirmAnnualPassFragment;
import com.evtetec.wdpro.ticketsandpasses.ui.fragments.TicketsAndPassesLinkIdNumberFinderFragment;
import com.evtetec.wdpro.ticketsandpasses.ui.fragments.TicketsAndPassesLinkPassesFragment;
import com.evtetec.wdpro.ticketsandpasses.ui.fragments.TicketsAndPassesLinkPassesManuallyFragment;
import com.evtetec.wdpro.ticketsandpasses.ui.listeners.OnTicketsAndPassesLinkPassListener;
import com.evtetec.wdpro.ticketsandpasses.ui.managers.TicketsAndPassesLinkManager;

import javax.inject.Inject;

public class TicketsAndPassesLinkPassActivity extends BaseActivity implements OnTicketsAndPassesLinkPassListener {

    @Inject
    protected TicketsAndPassesHostContext hostContext;
    @Inject
    protected AuthenticationManager authenticationManager;
    @Inject
    protected TicketsAndPassesLinkManager ticketsAndPassesLinkManager;

    private ViewGroup layoutArrowTopBar;
    private ImageView imageArrowTopBar;
    private TextView actionBarTitle;
    private Loader catapultLoader;

    /**
     * Pressing down swaps the arrow to its tapped image and finishes the activity at once;
     * releasing restores the plain image. Returning false leaves the event unconsumed, so the
     * click listener set on the same view still runs.
     */
    private View.OnTouchListener topBarOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    imageArrowTopBar.setImageResource(R.drawable.pulldown_icon_tap);
                    finish();
                    break;
                case MotionEvent.ACTION_UP:
                    imageArrowTopBar.setImageResource(R.drawable.pulldown_icon);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    private View.OnClickListener topBarOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets_and_passes_link_pass);
        ((TicketsAndPassesComponentProvider) getApplication()).getTicketsAndPassesComponent().inject(this);
        actionBarTitle = (TextView) findViewById(R.id.txt_screen_name);
        imageArrowTopBar = (ImageView) findViewById(R.id.img_pulldown_button);
        layoutArrowTopBar = (ViewGroup) findViewById(R.id.layout_top_arrow_bar);
        catapultLoader = (Loader) findViewById(R.id.tickets_and_passes_link_loader);

        actionBarTitle.setText(getString(R.string.tickets_and_passes_link_passes_title));
        layoutArrowTopBar.setOnTouchListener(topBarOnTouchListener);
        layoutArrowTopBar.setOnClickListener(topBarOnClickListener);
        imageArrowTopBar.setOnClickListener(topBarOnClickListener);

        // Only a first launch without the extra picks the starting screen. A recreated activity,
        // or one launched with the extra, replays the parcelable entry through the navigator
        // instead.
        if (savedInstanceState == null && !getIntent().hasExtra("pendingNavigation")) {
            if (!authenticationManager.isUserAuthenticated()) {
                finish();
            } else {
                showAppropriateLinkMethod();
            }

        } else {
            FragmentNavigationEntry navigation = getIntent().getParcelableExtra("pendingNavigation");
            navigator.navigateTo(navigation);
        }
    }

    /**
     * if there is back camera, we will start with link passes scan UI, otherwise, go to manual link UI
     */
    private void showAppropriateLinkMethod() {
        if (CameraManager.isRearCameraPresent()) {
            showScanPassUIAndCleanNavigation();
        } else {
            // A null message and false show the manual screen with no inline error, replacing the
            // current fragment without pushing it.
            showLinkPassesManuallyAndCleanNavigation(null, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including returns from the dialer or browser, so a session is
        // requested again each time with the signed-in user's id.
        ticketsAndPassesLinkManager.createTickeratorSession(authenticationManager.getUserSwid());
    }

    /**
     * Override to play the pull down to bottom exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.do_nothing, R.anim.pull_down_to_bottom);
    }

    @Override
    public void showScanPassUIAndCleanNavigation() {
        dismissKeyboard();

        // The scanner replaces the current fragment and earlier history is cleared, so it becomes
        // the first screen of the flow.
        navigator.to(TicketsAndPassesLinkPassesFragment.newInstance())
                .noPush().clearHistory().navigate();
    }

    @Override
    public void showLinkPassesManuallyAndCleanNavigation(final String inlineErrorMessage,
                                                         final boolean pushCurrentFragmentToBackStack) {
        final FragmentNavigationEntry.Builder navigationEntryBuilder = navigator.to(
                TicketsAndPassesLinkPassesManuallyFragment.newInstance(inlineErrorMessage));
        // History is cleared in both cases; the flag only decides whether noPush is applied, that
        // is, whether the current fragment is kept on the back stack.
        navigationEntryBuilder.clearHistory();
        if (!pushCurrentFragmentToBackStack) {
            navigationEntryBuilder.noPush();
        }
        navigationEntryBuilder.navigate();
    }

    @Override
    public void showPassIdNumberFinder() {
        dismissKeyboard();

        // Unlike the other transitions, this one is pushed with history kept, so the finder sits
        // on top of the screen that opened it.
        navigator.to(TicketsAndPassesLinkIdNumberFinderFragment.newInstance()).navigate();
    }

    @Override
    public void showLinkedPassConfirmation(final String validationSessionId,
                                                  final AnnualPassEntitlement annualPassEntitlement,
                                                  final boolean isFromScannerFlow) {
        // Confirmation clears history and is not pushed, so the link screens before it are not
        // returned to.
        navigator.to(TicketsAndPassesConfirmAnnualPassFragment.newInstance(validationSessionId, annualPassEntitlement, isFromScannerFlow))
                .clearHistory().noPush().navigate();
    }

    @Override
    public void switchActionBarTitle(final String actionBarNewTitle) {
        actionBarTitle.setText(actionBarNewTitle);
    }

    @Override
    public void callDisneySupport() {
        // Devices without the telephony feature get a cancelable banner instead of a dial intent.
        boolean hasTelephony = getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        if (hasTelephony) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hostContext.getTicketsAndPassesHelpDeskDialPhoneNumber()));
            startActivity(intent);
        } else {
            Banner.from(getString(R.string.common_not_supported), "NO_TELEPHONY", this).cancelable().show();
        }
    }

    @Override
    public void showLinkPassesWebSite() {
        // This goes through the overridden startActivity, so a device with no browser only logs
        // the failure.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.tickets_and_passes_id_finder_url_address)));
        startActivity(browserIntent);
    }

    @Override
    public void dismissKeyboard() {
        // getCurrentFocus is null when no view holds focus; then there is no window token and
        // nothing to hide. HIDE_NOT_ALWAYS leaves a keyboard that was forced open still shown.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onLinkComplete() {
        // The result is set before finish so the launching activity receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        // Every startActivity from this activity, including the dial and browser intents, passes
        // through here. An ActivityNotFoundException is only logged, and the user stays on the
        // current screen.
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            DLog.e("Unexpected Error: %s", ex.getMessage());
        }
    }
}
