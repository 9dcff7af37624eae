/*
 * Shows one voucher entitlement together with its QR code. A caller stores the entitlement through
 * createIntent, and onCreate then builds the toolbar and a one-row list from it. Every onResume
 * asks the server for QR data, which the list adapter then shows. The adapter first gets an empty
 * QR object with its loading flag set, and callApi turns the flag off once a response has been
 * parsed. A native loader overlay fades out 600 ms after creation, and onDestroy removes that
 * posted runnable.
 */
package com.evtetec.hkdl.estamp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.hkdl.estamp.services.business.QRCodeAPIClient;
import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement;
import com.evtetec.hkdl.estamp.services.model.entitlement.QRCodeDataObj;
import com.evtetec.hkdl.estamp.services.utils.EStampCommonUtils;
import com.evtetec.hkdl.estamp.services.utils.EStampURLUtils;
import com.evtetec.hkdl.estamp.ui.R;
import com.evtetec.hkdl.estamp.ui.adapter.VoucherDetailsAdapter;
import com.evtetec.hkdl.estamp.ui.http.ApiServices;
import com.evtetec.hkdl.estamp.ui.http.MyInterface;
import com.evtetec.hkdl.estamp.ui.utils.DialogUtils;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.android.material.tabs.TabLayout;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import shared.platform.mobile.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import shared.platform.mobile.ui.pager.FragmentTabAdapter;
import shared.platform.mobile.ui.font.TypefaceUtils;
import shared.platform.mobile.ui.listener.StampItemListener;

import java.util.ArrayList;

public class VoucherDetailsActivity extends EStampFoundationBaseActivity implements StampItemListener {

    /**
     * Passed to the adapter constructor so the row is first drawn in its loading state, before any
     * QR response arrives.
     */
    final Boolean isLoading = Boolean.TRUE;
    private final Handler handler = new Handler();
    private final String TAG = VoucherDetailsActivity.class.getSimpleName();
    final ArrayList<Entitlement> entitlements = new ArrayList<>();
    /**
     * Empty until the first successful QR response. The adapter gets this reference at
     * construction and again at the start of each callApi.
     */
    QRCodeDataObj qrCodeObj = new QRCodeDataObj();
    private Loader loader;
    /**
     * Delay in milliseconds between onCreate and the start of the loader fade-out.
     */
    private static final int LOAD_DURATION = 600;
    private Runnable displayViewPagerRunnable;
    VoucherDetailsAdapter adapter;
    Activity myActivity;
    Toolbar toolbar;
    /**
     * Static, so all instances share it, and it keeps the last entitlement passed to createIntent
     * until another call replaces it.
     */
    private static Entitlement myEntitlement;


    /**
     * Fades the loader out and then removes it from layout. The guard skips the animation when the
     * delayed runnable fires after the activity has begun finishing.
     */
    private void hideNativeLoader() {
        if (!isFinishing() && !isDestroyed()) {
            loader.animateOut(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    loader.setVisibility(View.GONE);
                    loader.clearAnimation();
                }
            });
        }
    }

    /**
     * Callers must start the screen through this method, because onCreate finishes at once when no
     * entitlement has been stored.
     */
    public static Intent createIntent(Context context, Entitlement myEntitlement) {
        // The entitlement is handed over through a static field, not through the intent extras.
        VoucherDetailsActivity.myEntitlement = myEntitlement;
        return new Intent(context, VoucherDetailsActivity.class);
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        showDismissNavigation();
        toolbar.setNavigationContentDescription(R.string.close_button);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final TextView toolbarTitle = findViewById(R.id.toolbar_title);
        final String headerTitle = getResources().getString(R.string.my_voucher);
        toolbarTitle.setText(headerTitle);

        toolbarTitle.setTextAppearance(this, R.style.Avenir_Black_H2_D_Bold_ExtraBold);
        Typeface typeface = TypefaceUtils.getTypeface(this);
        toolbarTitle.setTypeface(typeface, Typeface.BOLD);

        final LinearLayout successRedeemed = findViewById(R.id.success_redeemed_layout);
        successRedeemed.setVisibility(View.GONE);


        final RecyclerView list = findViewById(R.id.list);

        // The list holds only the stored entitlement. setupToolbar is called once per instance,
        // from onCreate, so the entitlement is added once.
        entitlements.add(myEntitlement);

        // The adapter is created here rather than in callApi, so callApi depends on setupToolbar
        // having run first.
        adapter = new VoucherDetailsAdapter(entitlements, qrCodeObj, isLoading);

        list.setAdapter(adapter);

        final LinearLayoutManager layoutManager =
        new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        list.setLayoutManager(layoutManager);

        final LottieAnimationView lottieAnimationView = findViewById(R.id.lottie_animation);
        // Lottie loads this animation by file name from the app's assets.
        lottieAnimationView.setAnimation("ticket.json");
        lottieAnimationView.playAnimation();

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.voucher_details_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static entitlement does not survive the process being recreated, so there is
        // nothing to show.
        if (myEntitlement == null) {
            // Calling finish inside onCreate makes Android skip onStart and onResume, so callApi
            // never runs while the adapter is still unset.
            finish();
            return;
        }

        myActivity = this;

        setIsSwitchingAccountIconEnabled(false);

        EStampCommonUtils eStampCommonUtils = new EStampCommonUtils();
        // Brightness is raised only when the common utility reports this account mode.
        if(eStampCommonUtils.isUsingDisneyFanId(myActivity)) {
            setScreenBrightnessToMax();
        }
        setupToolbar();

        loader = findViewById(R.id.native_loader);
        final FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        TabLayout tabLayout1 = findViewById(R.id.tabLayout);
        // The layout's tab strip is hidden; this screen shows only the list.
        tabLayout1.setVisibility(View.GONE);
        displayViewPagerRunnable = () -> hideNativeLoader();
        // After LOAD_DURATION (600 ms) the loader fades out, whether or not the QR request has
        // finished.
        handler.postDelayed(displayViewPagerRunnable, LOAD_DURATION);
    }

    /**
     * Puts the current QR object back into the adapter with loading on, then requests fresh data
     * from the redeem URL. Adapter updates are moved onto the UI thread with runOnUiThread.
     */
    public void callApi(){
        adapter.updateData(qrCodeObj, true);
        ApiServices obj = new ApiServices();
        obj.apiRequestForBFFForQRCode(new EStampURLUtils().getQRCodeRedeemURL(myActivity), myActivity,new MyInterface() {
            @Override
            public void onSuccess(String response) {
                String message = "onSuccess: " + response;
                hideLoadingBar();
                myActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        QRCodeAPIClient loginAPIClient = new QRCodeAPIClient();
                        // Parses the raw response string into a QR data object. That object
                        // replaces qrCodeObj, so the next callApi starts from it, and it also goes
                        // to the adapter with loading off.
                        QRCodeDataObj qrCodeDataObj = loginAPIClient.getObj(response);

                        qrCodeObj = new QRCodeDataObj();
                        qrCodeObj = qrCodeDataObj;

                        adapter.updateData(qrCodeDataObj, false);

                    }
                });
            }

            @Override
            public void onFailure(String error) {
                String message = "onFailure: " + error;
                // Shows an error dialog that the user must dismiss.
                DialogUtils.showGeneralApiErrorMsnManualDismiss(getSupportFragmentManager(), (FragmentActivity) myActivity);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending loader fade so it cannot run after destruction.
        handler.removeCallbacks(displayViewPagerRunnable);
        super.onDestroy();
    }

    @Override
    public void onItemClicked(NavigationEntry navigationTarget, RecyclerViewType event) {
        // List item clicks are forwarded to the inherited navigator.
        navigator.navigateTo(navigationTarget);
    }

    public void onAnalyticsModelFired(final AnalyticsModel analyticsModel) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs on every return to the screen, so the QR code is fetched again each time, not only
        // on first open.
        callApi();
    }

    void setNavigationDrawable(final Drawable navigationResource) {
        toolbar.setNavigationIcon(navigationResource);
    }

    void showDismissNavigation() {
        setNavigationDrawable(getResources().getDrawable(R.drawable.left_arrow));
    }
}
