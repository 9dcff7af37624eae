package com.evtetec.wdpro.commons;

import androidx.fragment.app.Fragment;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.valdelio.Navigator;
import com.squareup.otto.StickyEventBus;

import javax.inject.Inject;

import app.tracking.CrashHelper;

/**
 * Base of the app's fragments: the injected helpers, and registration on the event bus while
 * resumed.
 */
public class BaseFragment extends Fragment {

    @Inject
    public StickyEventBus bus;

    @Inject
    public AnalyticsHelper analyticsHelper;

    @Inject
    public AuthenticationManager authenticationManager;

    @Inject
    public CrashHelper crashHelper;

    @Inject
    public Navigator.NavigationListener navigationListener;

    private boolean registeredOnBus;

    @Override
    public void onResume() {
        super.onResume();
        if (bus != null && !registeredOnBus) {
            bus.register(this);
            registeredOnBus = true;
        }
    }

    @Override
    public void onPause() {
        if (registeredOnBus) {
            bus.unregister(this);
            registeredOnBus = false;
        }
        super.onPause();
    }

    /**
     * Whether the fragment injects itself through its own component (the MA screens) instead of
     * being injected by the app's graph.
     */
    public boolean isManualInjectionNeeded() {
        return false;
    }

    /** The page name under which analytics tracks this screen. */
    public String getAnalyticsPageName() {
        return getClass().getSimpleName();
    }
}
