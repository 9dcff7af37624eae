package com.evtetec.wdpro.analytics;

import android.app.Application;
import android.location.Location;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.evtetec.wdpro.dlog.DLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.tracking.CrashHelper;

/**
 * {@link AnalyticsHelper} over the Adobe Mobile library: every hit carries the default context
 * (app id, swid and what was added to it) plus its own data; states get the environment's prefix.
 * Each hit is also handed to the analytics listener, if any.
 */
public class AdobeAnalyticsHelper implements AnalyticsHelper {

    static final String KEY_APP_ID = "app.id";

    static final String KEY_SWID = "swid";

    static final String KEY_CALLING_CLASS = "callingClass";

    private final AnalyticsEnvironment environment;

    private final AnalyticsListener analyticsListener;

    private final Map<String, String> defaultContext = new LinkedHashMap<>();

    private final List<PendingAction> pendingActions = new ArrayList<>();

    public AdobeAnalyticsHelper(AnalyticsEnvironment environment, CrashHelper crashHelper) {
        this(environment, crashHelper, null);
    }

    public AdobeAnalyticsHelper(AnalyticsEnvironment environment, CrashHelper crashHelper,
                                AnalyticsListener analyticsListener) {
        this.environment = environment;
        this.analyticsListener = analyticsListener;
    }

    @Override
    public void init(Application application) {
        Config.setContext(application);
    }

    @Override
    public void trackAction(String actionName, Map<String, String> contextData) {
        Map<String, Object> data = hitContext(contextData);
        Analytics.trackAction(actionName, data);
        if (analyticsListener != null) {
            analyticsListener.onTrackAction(actionName, data);
        }
    }

    @Override
    public void trackAction(AnalyticsModel analyticsModel) {
        trackAction(analyticsModel.getActionName(), analyticsModel.getContextData());
    }

    @SafeVarargs
    @Override
    public final void trackAction(String actionName, Map.Entry<String, String>... contextDataEntries) {
        trackAction(actionName, AnalyticsHelper.entriesToMap(contextDataEntries));
    }

    @Override
    public void trackStateWithSTEM(String state, String subtState, Map<String, String> contextData) {
        trackState(state, subtState, contextData);
    }

    @SafeVarargs
    @Override
    public final void trackStateWithSTEM(String state, String subtState, Map.Entry<String, String>... contextDataEntries) {
        trackState(state, subtState, AnalyticsHelper.entriesToMap(contextDataEntries));
    }

    @Override
    public void trackState(String state, String callingClass, Map<String, ?> contextData) {
        Map<String, Object> data = hitContext(AnalyticsHelper.toStringMap(contextData));
        if (callingClass != null) {
            data.put(KEY_CALLING_CLASS, callingClass);
        }
        String stateName = environment.getStatePrefix() + state;
        Analytics.trackState(stateName, data);
        if (analyticsListener != null) {
            analyticsListener.onTrackState(stateName, data);
        }
    }

    @Override
    public void trackLocation(Location location, Map<String, String> contextData) {
        Analytics.trackLocation(location, hitContext(contextData));
    }

    @Override
    public void trackReachability(Location location, Map<String, String> contextData) {
        trackLocation(location, contextData);
    }

    @Override
    public void lifecycleStart(Application application) {
        Config.collectLifecycleData();
    }

    @Override
    public void lifecyclePause() {
        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void sendQueuedHits() {
        Analytics.sendQueuedHits();
    }

    /**
     * Keeps the action to be sent by {@link #sendPendingTrackActions()}, in the order added.
     */
    @SafeVarargs
    @Override
    public final void addPendingTrackAction(String action, Map.Entry<String, String>... contextDataEntries) {
        synchronized (pendingActions) {
            pendingActions.add(new PendingAction(action, AnalyticsHelper.entriesToMap(contextDataEntries)));
        }
    }

    @Override
    public void sendPendingTrackActions() {
        List<PendingAction> actions;
        synchronized (pendingActions) {
            actions = new ArrayList<>(pendingActions);
            pendingActions.clear();
        }
        for (PendingAction action : actions) {
            trackAction(action.name, action.contextData);
        }
    }

    @Override
    public void addToDefaultContext(String key, String value) {
        synchronized (defaultContext) {
            defaultContext.put(key, value);
        }
    }

    /**
     * The context every hit carries: the app id, the swid of the guest signed in now (when there is
     * one) and the entries added to it.
     */
    @Override
    public Map<String, String> getDefaultContext() {
        Map<String, String> context = new HashMap<>();
        context.put(KEY_APP_ID, environment.getUniqueAppId());
        String swid = environment.getSwid();
        if (swid != null) {
            context.put(KEY_SWID, swid);
        }
        synchronized (defaultContext) {
            context.putAll(defaultContext);
        }
        return context;
    }

    @Override
    public void trackLifetimeValueIncrease(BigDecimal amount, Map<String, Object> contextData) {
        Analytics.trackLifetimeValueIncrease(amount, contextData == null ? new HashMap<>() : new HashMap<>(contextData));
    }

    @Override
    public void trackAppReload() {
        trackAction("AppReload", new HashMap<>());
    }

    @Override
    public void setAdobeEdgeEnabled(boolean enabled) {
        // The Adobe Mobile 4 library sends no Edge hits: the switch is only logged.
        DLog.d("Adobe Edge %s", enabled ? "enabled" : "disabled");
    }

    private Map<String, Object> hitContext(Map<String, String> contextData) {
        Map<String, Object> data = new HashMap<>(getDefaultContext());
        if (contextData != null) {
            data.putAll(contextData);
        }
        return data;
    }

    private static final class PendingAction {
        final String name;
        final Map<String, String> contextData;

        PendingAction(String name, Map<String, String> contextData) {
            this.name = name;
            this.contextData = contextData;
        }
    }
}
