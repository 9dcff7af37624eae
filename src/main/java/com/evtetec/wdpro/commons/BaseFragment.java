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
    protected StickyEventBus bus;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    @Inject
    protected AuthenticationManager authenticationManager;

    @Inject
    protected CrashHelper crashHelper;

    @Inject
    protected Navigator.NavigationListener navigationListener;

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

    /** The page name under which analytics tracks this screen. */
    public String getAnalyticsPageName() {
        return getClass().getSimpleName();
    }
}
