package com.evtetec.wdpro.commons;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.valdelio.Navigator;
import com.squareup.otto.StickyEventBus;

import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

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

    private Navigator childNavigator;

    private final List<LiveData<?>> managedLiveData = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        // As BaseActivity: the app's graph injects the fragment unless it injects itself.
        if (!isManualInjectionNeeded() && context.getApplicationContext() instanceof HasAndroidInjector) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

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

    /** Keeps the live data so that this fragment's observers leave it when the fragment is destroyed. */
    public <T extends LiveData<?>> T manage(T liveData) {
        managedLiveData.add(liveData);
        return liveData;
    }

    @Override
    public void onDestroy() {
        for (LiveData<?> liveData : managedLiveData) {
            liveData.removeObservers(this);
        }
        managedLiveData.clear();
        super.onDestroy();
    }

    /**
     * The navigator of this fragment (activities it starts for a result answer to it), made when
     * first used, once attached. Its navigations first go to the injected navigation listener.
     */
    public Navigator getChildNavigator() {
        if (childNavigator == null) {
            childNavigator = new Navigator(this,
                    (navigator, entry) -> navigationListener != null && navigationListener.onNavigate(navigator, entry));
        }
        return childNavigator;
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

    /** Disables every view of the given types in this fragment's view. */
    @SafeVarargs
    protected final void disableViews(Class<? extends View>... types) {
        setViewsEnabled(getView(), false, types);
    }

    /** Enables every view of the given types in this fragment's view. */
    @SafeVarargs
    protected final void enableViews(Class<? extends View>... types) {
        setViewsEnabled(getView(), true, types);
    }

    private static void setViewsEnabled(View view, boolean enabled, Class<? extends View>[] types) {
        if (view == null) {
            return;
        }
        for (Class<? extends View> type : types) {
            if (type.isInstance(view)) {
                view.setEnabled(enabled);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewsEnabled(group.getChildAt(i), enabled, types);
            }
        }
    }
}
