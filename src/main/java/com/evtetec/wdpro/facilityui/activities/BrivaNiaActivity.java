/*
 * Shows a tab pager whose pages come from the configured tab list, behind a loader that is
 * dismissed after a short delay. onCreate gets the view model, reads the tab config, sets up the
 * toolbar and posts a 600 ms runnable. When that runnable fires, the loader's dismiss animation
 * plays, and its end listener shows the filter button and then builds the pager on the tab named
 * in the launch intent. Page changes update selectedTab, which drives the filter button's
 * visibility and page tracking. View model LiveData updates the filter icon and triggers
 * navigation, and the filter bottom sheet reuses one cached FilterState.
 */
package com.evtetec.wdpro.facilityui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.media.AccessibilityHelper;
import app.facility.BrivaNiaConfig;
import app.cta.CtaPagerAdapter;
import app.facility.map2.FacilityConfig;
import app.facility.list.FacilityFilter;
import app.facility.list.FacilityItemWrapper;
import app.beldelin.FilterFragment;
import app.beldelin.BeldeLinBottomSheet;
import app.glue.GlueTextLocalizer;
import brivania.BlockoutCalendarFragment;
import brivania.BrivaNiaFragment;
import brivania.BrivaNiaTodayFragment;
import app.dashboard.res.AnimationResources;
import app.dashboard.res.DrawableResources;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.StyleResources;
import app.dashboard.res.ViewIds;
import app.facility5.FacilityFinderViewModel;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.facility.model.CategoryListItem;
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState;
import com.evtetec.wdpro.facilityui.model.beldelin.BeldeLinType;
import com.evtetec.wdpro.support.activities.BaseFoundationActivity;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.analytics.ScreenTrackable;

import fonts.FontHelper;

import javax.inject.Inject;

public class BrivaNiaActivity extends BaseFoundationActivity implements FilterFragment.FilterSelectionListener {
    /**
     * Extra key for the serializable landing tab, read by onNewIntent and by the loader's end
     * listener.
     */
    private static final String LAND_PAGE_KEY = "landPage";
    /**
     * Created in showFilterButton, which runs before setupViewPager, so it already exists when
     * onPageSelected calls updateFilterButtonVisibility.
     */
    private ObjectAnimator slideDownButtonsAnimator;
    @Inject
    FacilityConfig facilityConfig;
    /**
     * Not injected: onCreate assigns it from facilityConfig, and the order of its tab list defines
     * the pager positions.
     */
    BrivaNiaConfig brivaNiaConfig;
    @Inject
    GlueTextLocalizer glueTextUtil;
    private CtaPagerAdapter pagerAdapter;
    private Loader loader;
    private boolean isFilterButtonVisible;
    private ImageView filterToggleView;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private FacilityFinderViewModel brivaNiaViewModel;
    /**
     * Adapter position of the current page, starting at 0 and updated in onPageSelected;
     * isTodayTabSelected reads it.
     */
    private int selectedTab;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed runnable runs on that thread.
     */
    private final Handler handler = new Handler();
    private Runnable displayViewPagerRunnable;
    /**
     * Created lazily by getFilterState and replaced by any non-null state passed to
     * onFilterStateSelected.
     */
    private FilterState filterState;

    @Override
    public void finish() {
        super.finish();
        // The transition override is applied after super.finish so that the exit uses the slide
        // animations.
        overridePendingTransition(AnimationResources.slide_in_from_left, AnimationResources.slide_out_to_right);
    }

    @Override
    public void onFilterSelected(Object filter) {

    }

    @Override
    public void onFilterDeselected(Object filter) {

    }

    @Override
    public void onFiltersCleared() {

    }

    @Override
    public void onFilterDismissed() {

    }

    /**
     * Builds the launch intent with landPage stored as a serializable extra; a null landPage makes
     * setupViewPager open the PARK_HOURS_TAB.
     */
    public static Intent createIntent(Context context,
                                      BrivaNiaConfig.BrivaNiaTab landPage) {
        Intent intent = new Intent(context, BrivaNiaActivity.class);

        intent.putExtra(LAND_PAGE_KEY, landPage);

        return intent;
    }

    @Override
    public int getLayoutResourceId() {
        return LayoutIds.activity_park_hours;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModelFactory must already be injected here, and the view model is scoped to this
        // activity.
        brivaNiaViewModel = ViewModelProviders.of(this, viewModelFactory).get(FacilityFinderViewModel.class);
        // Must come before setupToolbar and anything that reads brivaNiaConfig, such as
        // populateTabs and onNewIntent.
        brivaNiaConfig = facilityConfig.getMapConfiguration();
        setupToolbar();

        loader = findViewById(ViewIds.park_hours_activity_loader);
        filterToggleView = findViewById(ViewIds.img_filter);

        pagerAdapter = new CtaPagerAdapter(getSupportFragmentManager());
        // The pager is not built here: after 600 ms, hideLoader plays the loader's dismiss
        // animation, and its end listener builds the pager.
        displayViewPagerRunnable = () -> hideLoader();
        handler.postDelayed(displayViewPagerRunnable, 600);
        observeViewModel();
    }

    private void observeViewModel() {
        brivaNiaViewModel.getFilterApplied().observe(this, filter -> updateFilterIcon(filter));
        brivaNiaViewModel.getFinderItem().observe(this, facility -> navigateToFinderDetails(facility));
        brivaNiaViewModel.getOnNavigate().observe(this, this::navigateTo);
    }

    private void updateFilterIcon(FacilityFilter facilityFilter) {
        if (filterToggleView != null) {
            // An empty filter shows the blue icon and any applied filter shows the white one.
            filterToggleView.setImageResource(facilityFilter.isEmpty() ? DrawableResources.blue_filter : DrawableResources.white_filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending runnable so the loader animation is not started once the activity is
        // gone.
        handler.removeCallbacks(displayViewPagerRunnable);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Selects a tab in the running instance when it is relaunched with a landing tab.
        if (intent.getExtras() != null && intent.hasExtra(LAND_PAGE_KEY)) {
            BrivaNiaConfig.BrivaNiaTab parkHourTabToSelect =
                    (BrivaNiaConfig.BrivaNiaTab) intent.getExtras().getSerializable(LAND_PAGE_KEY);

            if (parkHourTabToSelect != null) {
                // indexOf returns -1 when the tab is not configured, and the lower-bound check
                // below rejects that value.
                int parkHourTabToSelectIndex = brivaNiaConfig.getBrivaNiaTabs().indexOf(parkHourTabToSelect);

                if (parkHourTabToSelectIndex >= 0 && parkHourTabToSelectIndex < brivaNiaConfig.getBrivaNiaTabs().size()) {
                    ViewPager viewPager = findViewById(ViewIds.viewPager);
                    viewPager.setCurrentItem(parkHourTabToSelectIndex);
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pagerAdapter.restoreState(savedInstanceState, null);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        pagerAdapter.saveState();
    }

    // Adjust our tablayout mode once it's been laid out
    private void adjustTabModeLater(TabLayout tabLayout) {
        // Posting defers the measurement until the tab layout has been attached and laid out.
        tabLayout.post(() -> adjustTabMode(tabLayout));
    }

    /**
     * Compares the screen width with the width the tabs take unconstrained. With a 1080 px screen
     * and tabs measuring 720 px, the tabs switch to fixed mode and fill the width; at 1200 px, the
     * mode is left as it was.
     */
    private void adjustTabMode(TabLayout tabLayout) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        // An UNSPECIFIED measure spec lets the layout report its natural width, with every tab at
        // full size.
        tabLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int viewWidth = tabLayout.getMeasuredWidth();

        if (width > viewWidth) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Shows the button and creates the slide animator, and is called by the loader end listener
     * before the pager exists.
     */
    private void showFilterButton() {
        filterToggleView.setVisibility(View.VISIBLE);
        isFilterButtonVisible = true;

        slideDownButtonsAnimator = createSlideDownAnimator();

        slideDownButtonsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        filterToggleView.setOnClickListener(this::onFilterToggleClick);
    }

    /**
     * On the today tab, reverse plays the slide back towards its start; on other tabs, the slide
     * runs forward and the button is hidden.
     */
    private void updateFilterButtonVisibility() {
        if (isTodayTabSelected()) {
            filterToggleView.setVisibility(View.VISIBLE);
            slideDownButtonsAnimator.reverse();
            isFilterButtonVisible = true;
        } else {
            slideDownButtonsAnimator.start();
            isFilterButtonVisible = false;
            filterToggleView.setVisibility(View.GONE);
        }
    }

    private ObjectAnimator createSlideDownAnimator() {
        // Animates translationY from the view's current y to 500 px further down, over 400 ms.
        return ObjectAnimator.ofFloat(filterToggleView, View.TRANSLATION_Y,
                filterToggleView.getY(), filterToggleView.getY() + 500).setDuration(400);
    }

    /**
     * Called once, from LoaderAnimationEndListener after the loader is hidden.
     */
    private void setupViewPager(BrivaNiaConfig.BrivaNiaTab landPage) {
        ViewPager viewPager = findViewById(ViewIds.viewPager);
        TabLayout tabLayout = findViewById(ViewIds.tabLayout);
        tabLayout.setVisibility(View.VISIBLE);

        populateTabs(pagerAdapter, tabLayout);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(final int position) {
                selectedTab = position;
                updateFilterButtonVisibility();
                trackPageView(position);
            }
        });
        // A tab that is not configured makes indexOfTab return 0, so the first page is used.
        int selected = indexOfTab(landPage != null ? landPage : BrivaNiaConfig.BrivaNiaTab.PARK_HOURS_TAB);
        viewPager.setCurrentItem(selected);
        // if we are showing the first page, we have to track the page view here, because selecting the first page
        // doesn't trigger onPageSelected and the page wouldn't be tracked otherwise.
        if (selected == 0) {
            trackPageView(selected);
            // showFilterButton has already made the button visible, so the button only needs
            // hiding when page 0 is not the today tab.
            if (!isTodayTabSelected()) {
                updateFilterButtonVisibility();
            }
        }
        // Linking the tabs after the adapter is set gives them the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        AccessibilityHelper.setTabDescriptions(tabLayout);
    }

    private void populateTabs(CtaPagerAdapter adapter, TabLayout layout) {
        // Pages are added in config order, so adapter positions match indices in
        // getBrivaNiaTabs(). indexOfTab and onNewIntent rely on this.
        for (BrivaNiaConfig.BrivaNiaTab tab : brivaNiaConfig.getBrivaNiaTabs()) {
            switch (tab) {
                case BLOCKOUT_TAB:
                    adapter.addFragment(new BlockoutCalendarFragment(),
                            glueTextUtil.getText(getString(StringResources.cb_annual_passholders_tab)));
                    break;
                case PARK_HOURS_TAB:
                    adapter.addFragment(new BrivaNiaFragment(),
                            glueTextUtil.getText(getString(StringResources.cb_park_hours_tab)));
                    break;
                case TODAY_TAB:
                    adapter.addFragment(new BrivaNiaTodayFragment(),
                            glueTextUtil.getText(getString(StringResources.cb_today_tab)));
            }
        }
        // With zero or one page, the tab strip is hidden.
        if (adapter.getCount() <= 1) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
        adjustTabModeLater(layout);
    }

    /**
     * Linear search by enum identity that returns 0 when the tab is absent; for example, a
     * BLOCKOUT_TAB missing from the config yields 0.
     */
    private int indexOfTab(BrivaNiaConfig.BrivaNiaTab tabToSelect) {
        for (int i = 0; i < brivaNiaConfig.getBrivaNiaTabs().size(); i++) {
            if (tabToSelect == brivaNiaConfig.getBrivaNiaTabs().get(i)) {
                return i;
            }
        }
        return 0;
    }

    private boolean isTodayTabSelected() {
        // Checks the type of the fragment at the selected position rather than comparing the
        // position with a config index.
        return pagerAdapter.getItem(selectedTab) instanceof BrivaNiaTodayFragment;
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        // Clears the default title so that only the custom title view shows text.
        toolbar.setTitle("");
        TextView actionBarTitle = toolbar.findViewById(ViewIds.toolbar_title);
        actionBarTitle.setText(glueTextUtil.getText(getResources().getString(StringResources.cb_park_hours_and_calendar)));
        actionBarTitle.setTextAppearance(StyleResources.TWDCFont_Roman_H2_D_Bold_ExtraBold);
        // Set after the text appearance so that the bold helper typeface takes precedence over the
        // appearance's font.
        actionBarTitle.setTypeface(FontHelper.getTypeface(this), Typeface.BOLD);

        setSupportActionBar(toolbar);
    }

    private void onFilterToggleClick(View v) {
        showFinderFilters();
    }

    private void showFinderFilters() {
        // Passes the cached or default filter state to the bottom sheet, shown under a fixed
        // fragment tag.
        BeldeLinBottomSheet.Companion.newInstance(getFilterState())
                .show(getSupportFragmentManager(), "FinderFiltersBottomSheetFragment");
    }

    /**
     * Builds the default state once, using the TODAY id as both the category id and the category
     * name.
     */
    private FilterState getFilterState() {
        if (filterState != null) {
            return filterState;
        }

        CategoryListItem categoryListItem = new CategoryListItem.Builder()
                .id(BeldeLinType.TODAY.getId())
                .name(BeldeLinType.TODAY.getId())
                .build();

        filterState = new FilterState(categoryListItem, null, null, null, "BrivaNia", true);

        return filterState;
    }

    /**
     * Runs once the loader's dismiss animation ends, and holds a strong reference to the activity
     * until then.
     */
    private static class LoaderAnimationEndListener extends AnimatorListenerAdapter {
        final BrivaNiaActivity brivaNiaActivity;

        LoaderAnimationEndListener(BrivaNiaActivity brivaNiaActivity) {
            this.brivaNiaActivity = brivaNiaActivity;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // The order matters: showFilterButton creates the animator that onPageSelected uses,
            // so it must run before setupViewPager.
            brivaNiaActivity.loader.setVisibility(View.GONE);
            brivaNiaActivity.loader.clearAnimation();
            brivaNiaActivity.showFilterButton();

            BrivaNiaConfig.BrivaNiaTab landPage = null;

            // onNewIntent does not call setIntent, so this reads the extras of the intent that
            // launched the activity.
            if (brivaNiaActivity.getIntent().getExtras() != null) {
                landPage = (BrivaNiaConfig.BrivaNiaTab)
                        brivaNiaActivity.getIntent().getExtras().getSerializable(LAND_PAGE_KEY);
            }
            brivaNiaActivity.setupViewPager(landPage);
        }
    }

    private void hideLoader() {
        // Skips the animation when the activity is finishing or destroyed, so that no pager is
        // built for a closing screen.
        if (!isFinishing() && !isDestroyed()) {
            loader.playDismissAnimation(new LoaderAnimationEndListener(this));
        }
    }

    private void navigateToFinderDetails(FacilityItemWrapper selectedFacility) {
        // Wraps the details intent in a foundation navigation entry and hands it to the shared
        // navigator.
        Intent intent = FinderDetailsActivity.createIntent(BrivaNiaActivity.this, selectedFacility);

        navigator.navigate(BaseFoundationActivity.getFoundationNavigation(this, intent).build());
    }

    private void trackPageView(int position) {
        // Only ScreenTrackable fragments are tracked, using their page path and class simple name.
        if (pagerAdapter.getItem(position) instanceof ScreenTrackable) {
            ScreenTrackable screen = (ScreenTrackable) pagerAdapter.getItem(position);
            analyticsHelper.trackPage(screen.getPagePath(), screen.getClass().getSimpleName(),
                    analyticsHelper.getDefaultContext());
        }
    }

    /**
     * Public because it is passed as a method reference to the view model's onNavigate observer.
     */
    public void navigateTo(final NavigationEntry navigationEntry) {
        navigator.navigate(navigationEntry);
    }

    @Override
    public void onFilterStateSelected(FilterState state) {
        // A null state keeps the previous one, but the resume trigger still fires.
        if (state != null) {
            filterState = state;
        }
        brivaNiaViewModel.getTriggerOnResume().call();
    }
}
