/*
 * Declares the getters through which code outside the Commons dependency graph pulls shared
 * objects from it, such as the view model factory, the sticky event bus and the reachability
 * monitor. Each getter takes no arguments and returns whatever the graph binds for its type.
 */
package com.evtetec.wdpro.commons.di;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

/**
 * Dependency injection component for the Commons library.
 */
public interface CommonsComponent {
    ViewModelProvider.Factory getViewModelFactory();

    Navigator.NavigationListener getNavigationListener();

    AnalyticsHelper getAnalyticsHelper();

    CrashHelper getCrashHelper();

    StickyEventBus getStickyEventBus();

    ReachabilityMonitor getReachabilityMonitor();

    AuthenticationManager getAuthenticationManager();
}
