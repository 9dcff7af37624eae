/*
 * Shows the user's vouchers in two tabs, one for available and one for unavailable vouchers.
 * onCreate sets up the toolbar, and after a 600 ms delay loadContent builds the pager with one
 * fragment per tab. Separately, onResume requests scheme and card details from the server. Each
 * successful response makes reloadFragment read the valid and invalid entitlements through
 * EStampUICommonUtils and hand them to whichever fragments already exist. The loading bar also
 * acts as a guard, so onResume and loadContent do not start overlapping requests.
 */
package com.evtetec.hkdl.estamp.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement;
import com.evtetec.hkdl.estamp.services.utils.EStampPreferenceUtils;
import com.evtetec.hkdl.estamp.ui.R;
import com.evtetec.hkdl.estamp.ui.fragment.VoucherAvailableFragment;
import com.evtetec.hkdl.estamp.ui.fragment.VoucherUnavailableFragment;
import com.evtetec.hkdl.estamp.ui.http.ApiServices;
import com.evtetec.hkdl.estamp.ui.http.MyInterface;
import com.evtetec.hkdl.estamp.ui.utils.DialogUtils;
import com.evtetec.hkdl.estamp.ui.utils.EStampUICommonUtils;
import com.google.android.material.tabs.TabLayout;

import shared.platform.mobile.ui.pager.FragmentTabAdapter;
import shared.platform.mobile.ui.font.TypefaceUtils;
import shared.platform.mobile.ui.tabs.TabLayoutUtils;

import java.util.ArrayList;

public class VoucherListTabActivity extends EStampFoundationBaseActivity {

    public static final String TAG = VoucherListTabActivity.class.getSimpleName();

    private final Handler handler = new Handler();


    /**
     * Static, so it outlives the activity. createIntent fills it from preferences only while it is
     * empty, so later calls keep the earlier list.
     */
    static ArrayList<Entitlement> myVoucherList = new ArrayList<>();

    VoucherAvailableFragment fragmentAvailable;
    VoucherUnavailableFragment fragmentUnavailable;

    private FragmentTabAdapter pagerAdapter;
    /**
     * Milliseconds between onCreate and building the pager.
     */
    private static final int LOAD_DURATION = 600;
    private Runnable displayViewPagerRunnable;
    Activity myActivity;
    Toolbar toolbar;
    private static final String KEY_FILTER = "brivaNiaFilter";
    /**
     * Index of the page last selected: 0 is the available tab and 1 the unavailable tab, following
     * the order in which the fragments are added.
     */
    private int selectedTab;

    private ImageView filterToggleView;
    TabLayout tabLayout;
    /**
     * Set when the slide-down animation starts; toggleFilterIcon returns early while it is true.
     */
    private boolean controlsAnimationRunning;

    private ObjectAnimator slideDownButtonsAnimator;
    private boolean isFilterButtonVisible;
    private boolean showTimesGuideFilter;
    ArrayList<Entitlement> validVoucher = new ArrayList<>();
    ArrayList<Entitlement> invalidVoucher = new ArrayList<>();

    /**
     * Runs from the delayed runnable. The loading-bar check stops it from starting a second
     * request while the one from onResume is still showing the bar. If the bar is gone, a new
     * request is made, so the fragments created just below can receive data that an earlier
     * response could not deliver to them.
     */
    private void loadContent() {
        if (!isFinishing() && !isDestroyed()) {
            if (!isShowingLoadingBar()) {
                loadApi(true);
            }
            setupViewpager();
        }
    }

    /**
     * Adds the available fragment first and the unavailable one second, which fixes the tab
     * indexes used in onPageSelected. With the single call from setupViewpager, the parameter and
     * pagerAdapter are the same object, so after two pages are added the count is 2 and the tabs
     * stay visible.
     */
    private void configureBrivaNiaTabs(FragmentTabAdapter adapter, TabLayout tabLayout) {
        fragmentAvailable = new VoucherAvailableFragment();
        fragmentUnavailable = new VoucherUnavailableFragment();
        adapter.addFragment(fragmentAvailable, getString(R.string.available));
        adapter.addFragment(fragmentUnavailable, getString(R.string.unavailable));

        if(pagerAdapter.getCount()<=1){
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    public static Intent createIntent(Context context, ArrayList<Entitlement> str) {
        // Only an empty list is refilled, from saved preferences.
        if(myVoucherList.isEmpty()){
            myVoucherList = EStampPreferenceUtils.getEntitlements(context);
            String message = "myVoucherList " + myVoucherList.size();
        }
        return new Intent(context, VoucherListTabActivity.class);
    }


    @Override
    public int getLayoutResourceId() {
        return R.layout.stamp_collection_tab_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myActivity = this;

        setCurrentActivityName("INTENT_TAG_VOUCHER_TAB_ACTIVITY");

        setupToolbar();

        // Created before the delayed loadContent, which fills it through configureBrivaNiaTabs.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        displayViewPagerRunnable = () -> loadContent();
        // The pager and tabs appear only after LOAD_DURATION.
        handler.postDelayed(displayViewPagerRunnable, LOAD_DURATION);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(displayViewPagerRunnable);
        super.onDestroy();
    }

    void setNavigationDrawable(final Drawable navigationResource) {
        toolbar.setNavigationIcon(navigationResource);
    }

    void showDismissNavigation() {
        setNavigationDrawable(getResources().getDrawable(R.drawable.left_arrow));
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

    }


    private void setupViewpager() {
        ViewPager pager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setVisibility(View.VISIBLE);
        configureBrivaNiaTabs(pagerAdapter, tabLayout);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The tab is recorded first so that toggleFilterIcon and the analytics check see
                // the new position. The action is tracked only when index 1, the unavailable tab,
                // is selected.
                selectedTab = position;
                toggleFilterIcon();
                if(selectedTab == 1){
                    estampUIAnalyticsTracker.trackAction("MyVoucher", "ViewHistory");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on the available tab before linking the tab strip, which takes its titles from
        // the adapter's page titles.
        pager.setCurrentItem(0);
        tabLayout.setupWithViewPager(pager);
        TabLayoutUtils.applyStyle(tabLayout);
    }

    /**
     * Does nothing while a slide animation is marked as running, or when the filter is not
     * enabled. A visible filter button is slid down and marked hidden, and the animation is
     * flagged as running. Otherwise the toggle view is simply removed from layout.
     */
    private void toggleFilterIcon() {
        if (!controlsAnimationRunning) {
            if (showTimesGuideFilter) {
                if (isFilterButtonVisible) {
                    controlsAnimationRunning = true;
                    slideDownButtonsAnimator.start();
                    isFilterButtonVisible = false;
                } else {
                    filterToggleView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {

        // onResume runs before the 600 ms loadContent, so on first open this request normally
        // starts first and loadContent then skips its own.
        if (!isShowingLoadingBar()) {
            loadApi(true);
        }

        setMessagePop();

        super.onResume();
    }


    /**
     * Shows the loading bar when asked, then fetches scheme and card details. On success the
     * fragments are refreshed on the UI thread. On failure the bar is hidden and a dialog the user
     * must dismiss appears. The response body is only put into a local string; reloadFragment
     * reads the entitlement lists through EStampUICommonUtils instead.
     */
    public void loadApi(Boolean isShowLoadingBar){
        startLoadingCounter(isShowLoadingBar);
        ApiServices obj = new ApiServices();
        obj.getSchemeAndCardDetails(myActivity,new MyInterface() {
            @Override
            public void onSuccess(String response) {
                String message = "onSuccess: " + response;
                hideLoadingBar();
                myActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        reloadFragment();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                String message = "onFailure: " + error;
                hideLoadingBar();
                DialogUtils.showGeneralApiErrorMsnManualDismiss(getSupportFragmentManager(), (FragmentActivity) myActivity);
            }
        });
    }

    private void reloadFragment(){
        // Both lists are read again on every call, replacing the previous ones.
        validVoucher = new EStampUICommonUtils().getValidEntitlement(myActivity);
        invalidVoucher = new EStampUICommonUtils().getInvalidEntitlement(myActivity);
        // Fragments are null until setupViewpager has run, so a response that arrives within the
        // first 600 ms updates nothing here.
        if(fragmentAvailable != null){
            fragmentAvailable.setDataList(validVoucher);
            // The visible hint is set to true on both fragments, not only on the one on screen.
            fragmentAvailable.setUserVisibleHint(true);
        }

        if(fragmentUnavailable != null){
            fragmentUnavailable.setDataList(invalidVoucher);
            fragmentUnavailable.setUserVisibleHint(true);
        }
    }

}
