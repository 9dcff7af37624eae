/*
 * Shows the user's stampbook schemes split into an active tab and an inactive tab. onCreate sets
 * up the toolbar and posts the view-pager setup to run LOAD_DURATION ms later. That setup, and
 * every resume, can start loadApi. A successful load rebuilds both lists from the EStamp kept in
 * preferences and pushes them into the two fragments. The static myEStamp is shared by
 * createIntent and getCurrentAndPastList, and each rebuild overwrites it.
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

import com.evtetec.hkdl.estamp.services.model.estamp.EStamp;
import com.evtetec.hkdl.estamp.services.model.estamp.Scheme;
import com.evtetec.hkdl.estamp.services.utils.Constants;
import com.evtetec.hkdl.estamp.services.utils.DateTimeUtils;
import com.evtetec.hkdl.estamp.services.utils.EStampPreferenceUtils;
import com.evtetec.hkdl.estamp.services.utils.ValidationUtils;
import com.evtetec.hkdl.estamp.ui.R;
import com.evtetec.hkdl.estamp.ui.fragment.StampbookListFragmentActive;
import com.evtetec.hkdl.estamp.ui.fragment.StampbookListFragmentInactive;
import com.evtetec.hkdl.estamp.ui.http.ApiServices;
import com.evtetec.hkdl.estamp.ui.http.MyInterface;
import com.evtetec.hkdl.estamp.ui.utils.DialogUtils;
import com.evtetec.hkdl.estamp.ui.utils.EStampUICommonUtils;
import com.google.android.material.tabs.TabLayout;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import shared.foundation.sdk.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import shared.foundation.sdk.ui.adapter.FragmentTabAdapter;
import shared.foundation.sdk.ui.font.TypefaceUtils;
import shared.foundation.sdk.ui.listener.StampItemListener;
import shared.foundation.sdk.ui.tabs.TabLayoutUtils;

import java.util.ArrayList;

/**
 * Implements StampItemListener so that item taps raised inside the fragments reach onItemClicked
 * and go to the navigator.
 */
public class StampCollectionListTabActivity extends EStampFoundationBaseActivity implements StampItemListener {

    final String TAG = StampCollectionListTabActivity.class.getSimpleName();
    StampbookListFragmentActive fragmentCurrent;
    StampbookListFragmentInactive fragmentPast;
    Activity myActivity;
    Toolbar toolbar;
    private boolean showTimesGuideFilter;
    private FragmentTabAdapter pagerAdapter;
    private ImageView filterToggleView;
    private boolean isFilterButtonVisible;
    private boolean controlsAnimationRunning;
    private ObjectAnimator slideDownButtonsAnimator;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so the delayed setup runs on the UI thread.
     */
    private final Handler handler = new Handler();
    private Runnable displayViewPagerRunnable;
    /**
     * Delay in milliseconds before the view pager and tabs are built.
     */
    static final int LOAD_DURATION = 600;

    ArrayList<Scheme> currentStampList = new ArrayList<>();

    ArrayList<Scheme> pastStampList = new ArrayList<>();

    /**
     * Static, so it is shared by every instance. createIntent sets it, and getCurrentAndPastList
     * replaces it with the preference copy on each rebuild.
     */
    static EStamp myEStamp;

    /**
     * Passes the EStamp through the static field, not an Intent extra. A null argument falls back
     * to the copy stored in preferences.
     */
    public static Intent createIntent(Context context, EStamp estamp) {

        if (estamp != null) {
            myEStamp = estamp;
        } else {
            myEStamp = EStampPreferenceUtils.getEStamp(context);
        }

        return new Intent(context, StampCollectionListTabActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myActivity = this;

        setupToolbar();
        estampUIAnalyticsTracker.trackStateWithSTEM("content/stampbook/home");
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // The runnable is kept in a field so that onDestroy can cancel the same instance if it has
        // not run yet.
        displayViewPagerRunnable = () -> setupViewpagerAndLoad();
        handler.postDelayed(displayViewPagerRunnable, LOAD_DURATION);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending setup so it cannot call findViewById or touch fragments after the
        // activity is destroyed.
        handler.removeCallbacks(displayViewPagerRunnable);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // On first launch onResume runs before the delayed setup, so it usually starts the first
        // request. If the loading bar is still showing 600 ms later, setupViewpagerAndLoad skips
        // its own call, which prevents a second request.
        if (!isShowingLoadingBar()) {
            loadApi(true);
        }
        setMessagePop();
        super.onResume();
    }

    public void loadApi(Boolean showLoading) {

        startLoadingCounter(showLoading);

        // The response string is not used. On success the lists are rebuilt from the EStamp in
        // preferences.
        new ApiServices().getSchemeAndCardDetails(myActivity, new MyInterface() {
            @Override
            public void onFailure(String error) {
                String message = "onFailure: " + error;
                // On failure the lists and fragments keep their previous contents, and the error
                // dialog stays until the user dismisses it.
                hideLoadingBar();
                DialogUtils.showGeneralApiErrorMsnManualDismiss(getSupportFragmentManager(), (FragmentActivity) myActivity);
            }

            @Override
            public void onSuccess(String loginInfo) {
                String message = "onSuccess: " + loginInfo;

                hideLoadingBar();
                // runOnUiThread keeps the fragment updates in getCurrentAndPastList on the main
                // thread, whichever thread delivers the callback.
                myActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getCurrentAndPastList();
                    }
                });
            }
        });
    }

    /**
     * Fills the lists before the fragments exist, so reloadFragment, called inside, skips both
     * fragments here. They first receive data when getCurrentAndPastList runs again after a
     * successful loadApi. The order of addFragment calls fixes the tab order: active first,
     * inactive second.
     */
    private void configureBrivaNiaTabs(FragmentTabAdapter adapter, TabLayout tabLayout) {
        getCurrentAndPastList();
        fragmentCurrent = new StampbookListFragmentActive();
        fragmentPast = new StampbookListFragmentInactive();
        adapter.addFragment(fragmentCurrent, getResources().getString(R.string.active));
        adapter.addFragment(fragmentPast, getResources().getString(R.string.Inactive));

        if (pagerAdapter.getCount() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both fragments are null until configureBrivaNiaTabs creates them. Both are flagged
     * user-visible, not only the selected one.
     */
    private void reloadFragment() {
        if (fragmentCurrent != null) {
            fragmentCurrent.setDataList(currentStampList);
            fragmentCurrent.setUserVisibleHint(true);
        }

        if (fragmentPast != null) {
            fragmentPast.setMySchemes(pastStampList);
            fragmentPast.setUserVisibleHint(true);
        }

    }

    /**
     * The toolbar title is blanked because a separate title TextView in the layout shows the
     * heading. Tapping the navigation icon acts as the back button.
     */
    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        this.setSupportActionBar(toolbar);

        showDismissNavigation();

        toolbar.setNavigationContentDescription(R.string.close_button); // accessibility label
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.stampbook_list_title));
        // The typeface is set after the text appearance so that the style cannot override the bold
        // title font.
        toolbarTitle.setTextAppearance(this, R.style.Avenir_Black_H2_D_Bold_ExtraBold);
        toolbarTitle.setTypeface(TypefaceUtils.getTitleTypeface(this), Typeface.BOLD);

    }

    private void setupViewpager() {

        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        tabLayout.setVisibility(View.VISIBLE);

        configureBrivaNiaTabs(pagerAdapter, tabLayout);

        viewPager.setAdapter(pagerAdapter);
        // Every page change calls toggleFilterIcon. The other two callbacks are required by the
        // interface but do nothing.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                toggleFilterIcon();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(0); //set first tab open
        // Runs after setAdapter so the tabs are created from the adapter's pages. TabLayoutUtils
        // then styles the tabs that now exist.
        tabLayout.setupWithViewPager(viewPager);

        TabLayoutUtils.setupTabs(tabLayout);

    }

    private void setupViewpagerAndLoad() {
        setupViewpager();

        if (!isShowingLoadingBar()) {
            loadApi(true);
        }
    }

    /**
     * Hides the filter control, animated if it is visible and directly otherwise. The
     * controlsAnimationRunning guard stops a second start while the slide is still running.
     */
    private void toggleFilterIcon() {
        // Do not allow toggling during the animation
        if (controlsAnimationRunning || !showTimesGuideFilter) {
            return;
        }

        if (isFilterButtonVisible) {
            controlsAnimationRunning = true;
            slideDownButtonsAnimator.start();
            isFilterButtonVisible = false;
        } else {
            filterToggleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Rebuilds both lists from scratch. A scheme that passes isSchemeValid and whose redemption
     * end is still valid goes to current. A scheme that has ended goes to past only if it has a
     * stampbook and its redemption start is not over one year old. Every other scheme is dropped.
     * For example, an ended scheme with a stampbook that started two years ago appears in neither
     * tab. If the stored EStamp is null, both lists end up empty but the fragments are not
     * reloaded, so they keep showing their old data.
     */
    protected void getCurrentAndPastList() {

        DateTimeUtils dateTimeUtils = new DateTimeUtils();
        ValidationUtils validationUtils = new ValidationUtils();
        currentStampList = new ArrayList<>();
        pastStampList = new ArrayList<>();

        myEStamp = EStampPreferenceUtils.getEStamp(getApplicationContext());

        if (myEStamp != null) {
            if (myEStamp.getSchemeArrayList() != null) {

                for (Scheme scheme : myEStamp.getSchemeArrayList()) {
                    if (validationUtils.isSchemeValid(scheme)) {

                        // check if stampbook end time is later than current time
                        if (dateTimeUtils.isStampbookDateTimeValid(scheme.getRedemptionEndDateTime())) {
                            currentStampList.add(scheme);
                            String TAG_D = "stampbook is active " + " " + scheme.getId() + ", " + scheme.getName();
                        } else {
                            // check if stampbook has stamp collected and startDate is not over 1 year
                            if (scheme.getHasStampbook() && !new DateTimeUtils().isOverOneYear(scheme.getRedemptionStartDateTime())) {
                                pastStampList.add(scheme);
                            } else {
                                String TAG_D = "stampbook has no stamp collected or startDate is over 1 year " + " " + scheme.getId() + ", " + scheme.getName();
                            }
                            String TAG_D = "stampbook is not active " + " " + scheme.getId() + ", " + scheme.getName();
                        }
                    } else {
                        String TAG_D = "invalid scheme: " + scheme.getId() + ", " + scheme.getName();
                    }
                }

                if (!currentStampList.isEmpty()) {
                    String TAG_D = "currentStampList.size() " + currentStampList.size();

                    String TAG_D2 = "currentStampList.size() " + currentStampList.get(0).getName();
                    String TAG_D3 = "currentStampList.size() " + currentStampList.get(0).toString();
                }
            }

            // Both lists are sorted even when the scheme list was null, in which case they are
            // empty.
            currentStampList = new EStampUICommonUtils().sortScheme(currentStampList);

            pastStampList = new EStampUICommonUtils().sortScheme(pastStampList);

            // When the stage-gate flag is on, the computed lists are discarded and replaced by the
            // EStamp's prebuilt active and inactive lists.
            if (Constants.STAGE_GATE_TEST){
                currentStampList = new EStampUICommonUtils().sortScheme(myEStamp.getActiveList());
                pastStampList = new EStampUICommonUtils().sortScheme(myEStamp.getInactiveList());
            }

            reloadFragment();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.stamp_collection_tab_activity;
    }

    /**
     * Forwards the tapped entry to the navigator. The event type is not used.
     */
    @Override
    public void onItemClicked(NavigationEntry navigationTarget, RecyclerViewType event) {
        navigator.navigateTo(navigationTarget);
    }


    void setNavigationDrawable(Drawable drawable) {
        toolbar.setNavigationIcon(drawable);
    }

    void showDismissNavigation() {
        setNavigationDrawable(getResources().getDrawable ( R.drawable.left_arrow));
    }

    public void onAnalyticsModelFired(AnalyticsModel analyticsModel) {

    }

}
