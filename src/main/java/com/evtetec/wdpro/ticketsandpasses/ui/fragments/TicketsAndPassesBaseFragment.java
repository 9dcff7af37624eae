/*
 * Gives every tickets-and-passes screen the same dependencies, progress loader and error banner.
 * onCreate pulls the time source and the link, offline-content and entitlements managers from the
 * application's component, and onActivityCreated looks up the shared loader in the activity's
 * views. Subclasses then call showProgress, hideProgress and showErrorBanner, while onPause hides
 * the loader and drops any banner so neither lingers. onResume reports each screen to analytics
 * under the name the subclass supplies.
 */
package com.evtetec.wdpro.ticketsandpasses.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.sticky.StickyEventListener;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.widget.Loader;
import com.evtetec.wdpro.ticketsandpasses.di.TicketsAndPassesComponent;
import com.evtetec.wdpro.ticketsandpasses.di.TicketsAndPassesComponentProvider;
import com.evtetec.wdpro.ticketsandpasses.ui.R;
import com.evtetec.wdpro.ticketsandpasses.ui.managers.EntitlementsManager;
import com.evtetec.wdpro.ticketsandpasses.ui.managers.OfflineContentManager;
import com.evtetec.wdpro.ticketsandpasses.ui.managers.TicketsAndPassesLinkManager;
import com.google.common.base.Preconditions;

/**
 * The abstract Base Fragment from which all of the fragments in this module should extend. Functionality such as
 * utilities, DI, etc. common to all fragments should be implemented here.
 */
public abstract class TicketsAndPassesBaseFragment extends BaseFragment implements StickyEventListener {
    /**
     * Values for the enableRetry argument of showErrorBanner; passing null there means the same as
     * DISABLE_REFRESH_OPTION.
     */
    protected static final Boolean ENABLE_REFRESH_OPTION = true;
    protected static final Boolean DISABLE_REFRESH_OPTION = false;

    protected Time time;
    protected TicketsAndPassesLinkManager ticketsAndPassesLinkManager;
    protected OfflineContentManager offlineContentManager;
    protected EntitlementsManager entitlementsManager;
    /**
     * Found in the activity, not in this fragment's layout, so whichever fragment the activity is
     * showing drives the same loader.
     */
    private Loader catapultLoader;
    /**
     * The banner this fragment is currently showing, or null; kept so it can be dismissed before a
     * new one appears or when the fragment pauses.
     */
    private ErrorBannerFragment bannerDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application object must implement TicketsAndPassesComponentProvider, or this cast
        // throws ClassCastException.
        TicketsAndPassesComponent component = ((TicketsAndPassesComponentProvider) getActivity().getApplication())
                .getTicketsAndPassesComponent();

        time = component.getTime();
        ticketsAndPassesLinkManager = component.getTicketsAndPassesLinkManager();
        offlineContentManager = component.getOfflineContentManager();
        entitlementsManager = component.getEntitlementsManager();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Done here rather than in onCreate because the activity's views are needed; showProgress,
        // hideProgress and onPause use this field, so they rely on this step having run.
        catapultLoader = (Loader) getActivity().findViewById(R.id.tickets_and_passes_link_loader);
    }

    @Override
    public void onResume() {
        super.onResume();

        analyticsHelper.trackStateWithSTEM(getAnalyticsPageName(), getClass().getSimpleName(),
                analyticsHelper.getDefaultContext());
    }

    @Override
    public void onPause() {
        catapultLoader.setVisibility(View.GONE);
        dismissErrorBanner();
        super.onPause();
    }

    protected void showProgress(String spinnerText) {
        catapultLoader.setMessage(spinnerText);
        catapultLoader.setVisibility(View.VISIBLE);
    }

    protected void hideProgress() {
        catapultLoader.setVisibility(View.GONE);
    }

    protected String getUserSwid() {
        return authenticationManager.getUserSwid();
    }

    protected void showErrorBanner(String errorMessage, ErrorBannerFragment.ErrorBannerListener listener,
            Boolean enableRetry) {
        Preconditions.checkNotNull(errorMessage, "errorMessage cannot be null!");

        if (enableRetry == null) {
            enableRetry = DISABLE_REFRESH_OPTION;
        }
        // Dismisses the previous banner first, so at most one is tracked in bannerDialog and the
        // older one is not left on screen.
        dismissErrorBanner();
        Banner.Builder builder = new Banner.Builder(errorMessage, "BannerAlertDialog",
                getActivity()).cancelable();

        if (listener != null) {
            builder.addListener(listener);
        }
        if (enableRetry) {
            builder.withRetry();
        }
        bannerDialog = builder.build();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        bannerDialog.show(fragmentManager, "BannerAlertDialog");
    }

    protected void dismissErrorBanner() {
        if (bannerDialog != null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws when the
            // fragment's state has already been saved.
            bannerDialog.dismissAllowingStateLoss();
            bannerDialog = null;
        }
    }

    @Override
    public abstract String getAnalyticsPageName();
}
