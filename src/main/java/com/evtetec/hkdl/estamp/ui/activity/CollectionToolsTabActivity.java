/*
 * Shows a tabbed pager holding the guest's QR code fragment under a custom toolbar, and raises
 * screen brightness on start. onCreate runs setup in a fixed order: first the toolbar, then the
 * pager adapter, then setupViewpager, which fills and attaches that adapter and so needs it
 * already created. Page changes record the selected tab and may hide the filter toggle. The
 * toolbar's navigation icon acts as back, and item clicks from fragments are passed to the
 * navigator.
 */
package com.evtetec.hkdl.estamp.ui.activity;

import android.animation.ObjectAnimator;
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
import androidx.viewpager.widget.ViewPager;

import com.evtetec.hkdl.estamp.ui.R;
import com.evtetec.hkdl.estamp.ui.fragment.CollectionToolsMyQrFragment;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.android.material.tabs.TabLayout;

import shared.mobile.core.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import shared.mobile.core.ui.adapter.FragmentTabAdapter;
import shared.mobile.core.ui.font.TypefaceUtils;
import shared.mobile.core.ui.listener.StampItemListener;

import java.util.Calendar;

/**
 * Tabbed screen showing the guest's QR code, with the screen brightness raised to maximum.
 */
public class CollectionToolsTabActivity extends EStampFoundationBaseActivity implements StampItemListener {

    private static final int DURATION = 400;

    public static final String LAND_PAGE = "landPage";
    public static final String TIMES_GUIDE = "TimesGuide";
    /**
     * Kept so onDestroy can cancel any pending displayViewPagerRunnable on the same handler.
     */
    private final Handler handler = new Handler();
    private static final float SLIDE_UP_DISTANCE = 500;
    private static final int LOAD_DURATION = 600;

    Toolbar toolbar;

    private FragmentTabAdapter pagerAdapter;

    /**
     * Tells toggleFilterIcon whether to slide the button down or simply hide it.
     */
    private boolean isFilterButtonVisible;
    private Runnable displayViewPagerRunnable;
    private ImageView filterToggleView;
    /**
     * Blocks toggleFilterIcon from starting the slide-down animation again while one is already in
     * progress.
     */
    private boolean controlsAnimationRunning;
    private ObjectAnimator slideDownButtonsAnimator;
    /**
     * While false, toggleFilterIcon leaves the filter toggle untouched.
     */
    private boolean showTimesGuideFilter;
    private Calendar selectedDate;
    /**
     * Index of the page last selected in the pager, written by the page change listener.
     */
    private int selectedTab;
    private static final String KEY_FILTER = "brivaNiaFilter";
    private static final String FILTER_VIEW_TYPE_ANALYTICS = "BrivaNia";


    /**
     * Create an intent for this activity
     *
     * @param context the application context.
     * @return an intent for this activity.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CollectionToolsTabActivity.class);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.stamp_collection_tab_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Turns off the base activity's account-switching icon for this screen.
        setIsSwitchingAccountIconEnabled(false);

        setupToolbar();

        Loader progressBar = (Loader) findViewById(R.id.native_loader);

        // Must be created before setupViewpager, which adds the QR fragment to it and attaches it
        // to the pager.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());

        setupViewpager();

        estampUIAnalyticsTracker.trackStateWithSTEM("tools/stampbook/QRCodeScan");

        // The inherited toolbar avatar is hidden on this screen.
        toolbarAvatar.setVisibility(View.GONE);

        setScreenBrightnessToMax();
    }

    /**
     * Adds the QR fragment titled "My QR Code", then hides the tab strip when the adapter holds
     * one page or fewer. The adapter is new in onCreate, so the count here is 1 and the strip ends
     * up GONE.
     */
    private void configureBrivaNiaTabs(final FragmentTabAdapter pagerAdapter, TabLayout tabLayout) {
        pagerAdapter.addFragment(new CollectionToolsMyQrFragment(),"My QR Code");

        if (pagerAdapter.getCount() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }


    private void setupViewpager() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        // Set visible first, then configureBrivaNiaTabs() chooses the final visibility from the
        // page count.
        tabLayout.setVisibility(View.VISIBLE);
        configureBrivaNiaTabs(pagerAdapter, tabLayout);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(final int position) {
                // The tab is recorded before toggleFilterIcon runs, so the new index is already
                // stored.
                selectedTab = position;
                toggleFilterIcon();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
        // Opens on the first page, the QR fragment.
        viewPager.setCurrentItem(0);

        // Runs after setAdapter so that TabLayout can build its tabs from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);

        // Styling comes after setupWithViewPager so that the tabs it creates already exist.
        shared.mobile.core.ui.tabs.TabLayoutHelper.styleTabs(tabLayout);

    }

    /**
     * Does nothing while an animation runs or the times guide filter is off. Otherwise a visible
     * button slides down and is marked hidden, and one already hidden is set GONE.
     */
    private void toggleFilterIcon() {
        if (!controlsAnimationRunning && showTimesGuideFilter) {
            if (isFilterButtonVisible) {
                controlsAnimationRunning = true;
                slideDownButtonsAnimator.start();
                isFilterButtonVisible = false;
            } else {
                filterToggleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any pending runnable so it cannot run after the activity is gone.
        handler.removeCallbacks(displayViewPagerRunnable);
        super.onDestroy();
    }

    void setNavigationDrawable(Drawable drawable) {
        toolbar.setNavigationIcon(drawable);
    }

    void showDismissNavigation() {
        // Uses the left-arrow drawable as the toolbar's navigation icon.
        setNavigationDrawable(getResources().getDrawable(R.drawable.left_arrow));
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void onAnalyticsModelFired(AnalyticsModel analyticsModel) {

    }

    @Override
    public void onItemClicked(NavigationEntry navigationTarget, RecyclerViewType itemClickEvent) {
        // Forwards the clicked entry to the navigator; the click event type is ignored.
        navigator.navigateTo(navigationTarget);
    }

    /**
     * Clears the toolbar's own title and shows the "my account" text in a separate title view
     * instead. The navigation icon gets a close-button content description and acts as back.
     */
    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        showDismissNavigation();
        toolbar.setNavigationContentDescription(R.string.close_button);
        // Set after setSupportActionBar, which installs its own navigation click handling on the
        // toolbar, so this listener replaces it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView tool_title = findViewById(R.id.toolbar_title);
        tool_title.setText(getResources().getString(R.string.my_account));
        tool_title.setTextAppearance(this, R.style.Avenir_Black_H2_D_Bold_ExtraBold);
        // Applied after setTextAppearance, because that call sets its own typeface; coming last
        // makes the bold custom typeface win.
        tool_title.setTypeface(TypefaceUtils.getTypeface(this), Typeface.BOLD);
    }

}
