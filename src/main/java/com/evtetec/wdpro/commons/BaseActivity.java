package com.evtetec.wdpro.commons;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.navigation.NavigationExecutor;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.sticky.StickyEventListener;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.valdelio.Navigator;
import com.squareup.otto.StickyEventBus;

import dagger.android.AndroidInjection;
import dagger.android.HasAndroidInjector;

import java.util.UUID;

import javax.inject.Inject;

import app.tracking.CrashHelper;

/**
 * Base of the app's screens. It has a {@link Navigator} whose navigations first go to the injected
 * navigation listener (the login gate), a sticky listener id that survives recreation (so results
 * of calls made before a rotation still reach the screen), and it is registered on the event bus
 * while resumed.
 */
public class BaseActivity extends AppCompatActivity implements NavigationExecutor, StickyEventListener {

    private static final String STATE_STICKY_LISTENER_ID = "sticky_listener_id";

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

    /** The listener is read at each navigation: it is injected after the navigator exists. */
    protected final Navigator navigator = new Navigator(this,
            (navigator, entry) -> navigationListener != null && navigationListener.onNavigate(navigator, entry));

    private String stickyListenerId;

    private boolean registeredOnBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The app's graph injects the screen before it is created, unless the screen injects itself;
        // an application that hands out no injectors (a plain one) leaves the fields as they are.
        if (!isManualInjectionNeeded() && getApplication() instanceof HasAndroidInjector) {
            AndroidInjection.inject(this);
        }
        super.onCreate(savedInstanceState);
        stickyListenerId = savedInstanceState != null ? savedInstanceState.getString(STATE_STICKY_LISTENER_ID) : null;
        if (stickyListenerId == null) {
            stickyListenerId = getClass().getName() + "/" + UUID.randomUUID();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_STICKY_LISTENER_ID, stickyListenerId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bus != null && !registeredOnBus) {
            bus.register(this);
            registeredOnBus = true;
        }
    }

    @Override
    protected void onPause() {
        if (registeredOnBus) {
            bus.unregister(this);
            registeredOnBus = false;
        }
        super.onPause();
    }

    @Override
    public String getStickyListenerId() {
        return stickyListenerId;
    }

    /**
     * The navigator of this screen itself (the MA screens hand it to their components as their
     * navigator, and answer it as their ScreenNavigationHelper's navigator).
     */
    public Navigator getMaNavigator() {
        return navigator;
    }

    /**
     * Whether the screen injects itself through its own component (the MA screens) instead of
     * being injected by the app's graph.
     */
    public boolean isManualInjectionNeeded() {
        return false;
    }

    @Override
    public void navigate(String navigationId, NavigationEntry<?> navigationEntry) {
        DLog.d("Navigation %s to %s", navigationId, navigationEntry);
        navigator.navigate(navigationEntry);
    }

    /** Whether the app shows its network error banner over this screen. */
    public boolean displayNetworkErrorBanners() {
        return true;
    }
}
