/*
 * Shows a facility's dining menus as tabs in a view pager, one page per menu. The pager starts
 * with a single loading page; each resume asks the network monitor to refresh, and a reachability
 * event then starts the menu lookup if no menus are held yet, or shows a no-internet message on
 * the loading page. The lookup result either replaces the loading page with one MenuListFragment
 * per menu, titled by menu type, or puts a no-menus or error message on it. Page-change analytics
 * stay off until a lookup succeeds.
 */
package com.evtetec.wdpro.facilityui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.facility.model.Menu;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.support.adapter.TabViewPagerAdapter;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.widget.TaltaTo;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import java.util.List;

import app.dashboard.res.ComponentFactory;
import app.dashboard.res.FacilityUiComponent;

public class MenuListFragmentLanding extends BaseFragment {

    private static final String FACILITY_ID = "facility_id";
    private static final String FACILITY_NAME = "facility_name";
    private static final String HEADER_FLAG = "header_flag";
    private static final String DINING_MENU_LANDING = "content/dining/menu";
    private static final String DINING_MENU_LANDING_ERROR = "context/dining/menu/error";
    private static final String DETAIL_NAME = "page.detailName";
    private static final String SAP_ID = "oneSourceId";
    private static final String MENU_TYPE = "menu.time";
    private static final String ERROR = "error.message";
    private static final String IGNORE = "ignore";

    private String facilityId;
    private String facilityName;
    private boolean mustShowHeader;
    private LoadingFragment loadingFragment;
    private FacilityUIManager facilityManager;
    private NetworkMonitor reachabilityMonitor;
    private MenuPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Menu> menus;
    private boolean isLoading = true;

    /**
     * Shows the header by default.
     */
    public static Fragment newInstance(String facilityId, String facilityName) {
        return newInstance(facilityId, facilityName, Boolean.TRUE);
    }

    public static Fragment newInstance(String facilityId, String facilityName, Boolean mustShowHeader) {
        Bundle arguments = new Bundle();
        arguments.putString(FACILITY_ID, facilityId);
        arguments.putString(FACILITY_NAME, facilityName);
        arguments.putBoolean(HEADER_FLAG, mustShowHeader);

        Fragment fragment = new MenuListFragmentLanding();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application must implement ComponentFactory, otherwise this cast throws.
        FacilityUiComponent component = ((ComponentFactory) getActivity().getApplication())
                .getFacilityUiComponent();
        // Dependencies are fetched at attach time, so they are set before onCreate, onResume and
        // the event handlers use them.
        reachabilityMonitor = component.getMonitor();
        facilityManager = component.getFacilityUIManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facilityId = getArguments().getString(FACILITY_ID);
        facilityName = getArguments().getString(FACILITY_NAME);
        // The header flag defaults to true when absent; a null facility id throws an
        // IllegalArgumentException.
        mustShowHeader = getArguments().getBoolean(HEADER_FLAG, true);
        Preconditions.checkArgument(facilityId != null, "FACILITY_ID can not be null");
        // The adapter and the loading page are made in onCreate, not onCreateView, so a recreated
        // view reattaches the same pages, including menus already loaded.
        pagerAdapter = new MenuPagerAdapter(getChildFragmentManager());
        loadingFragment = new LoadingFragment();
        pagerAdapter.add(loadingFragment, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.view_menu_pager_layout, container, false);

        viewPager = (ViewPager) root.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) root.findViewById(R.id.tabLayout);
        TaltaTo header = root.findViewById(R.id.viewMenuHeader);
        header.setHeaderTitle(getString(R.string.dining_menu_title));

        if (!mustShowHeader) {
            header.setVisibility(View.GONE);
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selections are tracked only after a successful lookup; before that the only page
                // is the loading one, with an empty title.
                if (!isLoading) {
                    analyticsHelper.trackStateWithSTEM(DINING_MENU_LANDING, MenuListFragmentLanding.this.getClass().getSimpleName(),
                            Maps.immutableEntry(DETAIL_NAME, facilityName),
                            Maps.immutableEntry(SAP_ID, facilityId.split(";")[0]),
                            Maps.immutableEntry(MENU_TYPE, pagerAdapter.getPageTitle(position).toString()));
                }
            }
        });

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The refresh does not load menus itself; they are requested from
        // onReachabilityStatusUpdated.
        reachabilityMonitor.forceRefresh();
    }

    @Subscribe
    public void onReachabilityStatusUpdated(NetworkMonitor.ReachabilityEvent event) {
        // A null event is treated as unreachable.
        boolean isReachable = (event != null) && event.isReachable();

        // Once menus are held, later reachability changes are ignored; while they are null, each
        // reachable event starts a new lookup, so a failed lookup is retried on the next one.
        if (menus == null) {
            if (isReachable) {
                // The result is handled by onMenusLookup.
                facilityManager.lookupMenusForFacility(facilityId, null);
            } else {
                loadingFragment.setErrorMessage(LoadingFragment.LoadingFragmentError.NO_INTERNET);
            }
        }
    }

    @Subscribe
    public void onMenusLookup(FacilityUIManager.ReturnDiningMenuEvent event) {
        if (event.isSuccess()) {
            // Loading ends on any success, even with no menus, so page selections are tracked from
            // now on.
            isLoading = false;
            menus = event.getPayload().getMenus();
            // A menu link names only the facility: its name comes with the menus.
            if (facilityName == null) {
                facilityName = event.getPayload().getFacilityName();
            }
            // An empty list keeps the loading page and only changes its message; menus is now
            // non-null, so no further lookup runs.
            if (menus.isEmpty()) {
                loadingFragment.setErrorMessage(LoadingFragment.LoadingFragmentError.NO_MENUS);
            } else {
                // Drops the loading page before the menu pages are added, so the tab order is the
                // order of the returned menus.
                pagerAdapter.clear();
                for (Menu menu : menus) {
                    pagerAdapter.add(MenuListFragment.newInstance(menu, menu.getMenuType()), menu.getMenuType());
                }
                tabLayout.removeAllTabs();
                // The notify call relies on getItemPosition to drop the old pages; the tabs are
                // then rebuilt so their titles match the new pages.
                pagerAdapter.notifyDataSetChanged();
                tabLayout.setupWithViewPager(viewPager);
                AccessibilityUtil.setTabsSuffix(tabLayout);
                // A single menu needs no tab strip, so it is hidden; it is shown again with two or
                // more pages.
                if (pagerAdapter.getCount() <= 1) {
                    tabLayout.setVisibility(View.GONE);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // On failure isLoading stays true and menus stays null, so the next reachable event
            // looks them up again.
            loadingFragment.setErrorMessage(LoadingFragment.LoadingFragmentError.UNKNOWN);
        }
    }

    private static class MenuPagerAdapter extends TabViewPagerAdapter {

        public MenuPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Every page but the adapter's lone page is rebuilt, so the loading page gets replaced by the menus.
        @Override
        public int getItemPosition(Object object) {
            // With only the loading page, the count is 1 and the object is item 0, so the default
            // position is kept; once three menu pages are added, the count is 3 and every page
            // returns POSITION_NONE.
            if (getCount() != 1 || object != getItem(0)) {
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }
    }

    /**
     * Placeholder page that shows a loader until an error replaces it with a title and subtitle.
     */
    public static class LoadingFragment extends BaseFragment {

        enum LoadingFragmentError {
            NO_INTERNET,
            NO_MENUS,
            UNKNOWN
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_loading, container, false);
            ((ComponentFactory) getActivity()
                    .getApplication()).getFacilityUiComponent();
            return root;
        }

        /**
         * Does nothing when there is no view, for instance before the page's view exists, so an
         * error set then is not shown. Otherwise it hides the loader, shows the error container
         * and picks the texts by error kind.
         */
        void setErrorMessage(LoadingFragmentError error, View view) {
            if (view != null) {
                View viewLoader = view.findViewById(R.id.menu_loader);
                viewLoader.setVisibility(View.GONE);
                View errorContainer = view.findViewById(R.id.view_internet_problems);
                errorContainer.setVisibility(View.VISIBLE);
                TextView title = (TextView) view.findViewById(R.id.view_no_results_title);
                TextView subtitle = (TextView) view.findViewById(R.id.view_no_results_subtitle);
                switch (error) {
                    case NO_INTERNET:
                        title.setText(R.string.finder_list_internet_required);
                        subtitle.setText(R.string.finder_list_please_check_connection);
                        // Only the no-internet case is tracked, with the title and subtitle joined
                        // by ". " as the message.
                        analyticsHelper.trackStateWithSTEM(
                                DINING_MENU_LANDING_ERROR,
                                getActivity().getClass().getSimpleName(),
                                Maps.immutableEntry(
                                        ERROR,
                                        getResources().getString(R.string.finder_list_internet_required) + ". " +
                                                getResources().getString(R.string.finder_list_please_check_connection)
                                )
                        );
                        break;
                    case NO_MENUS:
                        title.setText(R.string.finder_menu_no_menus);
                        // The subtitle is cleared, since a missing menu list has no second line.
                        subtitle.setText("");
                        break;
                    case UNKNOWN:
                        title.setText(R.string.finder_menu_error_something_not_right);
                        subtitle.setText(R.string.finder_menu_error_sorry_inconvenience);
                        break;
                }
            }
        }

        void setErrorMessage(LoadingFragmentError error) {
            // Uses the fragment's current view, which is null when it has none.
            setErrorMessage(error, getView());
        }

        @Override
        public String getAnalyticsPageName() {
            return IGNORE;
        }
    }

    @Override
    public String getAnalyticsPageName() {
        // Page views here are tracked by the page-change listener, not through this name.
        return IGNORE;
    }
}
