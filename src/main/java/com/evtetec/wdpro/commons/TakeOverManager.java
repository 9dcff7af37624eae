/*
 * Routes take-over events from an event bus to the activity currently on screen. The constructor
 * takes the configured actions and registers itself on the bus. onShow records the activity and
 * notifies each action configured for its class, and onHide notifies them again and then clears
 * it. When a TakeOverEvent arrives, the first action whose id matches and that applies to the
 * current activity decides: an activity implementing TakeOverListener may decline, otherwise the
 * event's intent is started. Events arriving while no activity is recorded are dropped.
 */
package com.evtetec.wdpro.commons;

import android.app.Activity;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This class manages Take Overs screens, linking the configured take over actions to the activities they apply to
 * and launching the take over when a matching event arrives.
 */
public class TakeOverManager {

    private List<TakeOverConfiguration> actions;

    private Activity currentActivity;

    @Inject
    public TakeOverManager(TakeOverActions actions, Bus bus) {
        // Holds the very list that TakeOverActions keeps, since getActions returns its field, so
        // later changes to that list are seen here.
        this.actions = actions.getActions();
        // Registered during construction, so events can reach onTakeOver as soon as the manager
        // exists.
        bus.register(this);
    }

    /**
     * Call this method to inform that an activity should link to take over actions.
     *
     * @param activity the current activity
     */
    public void onShow(Activity activity) {
        this.currentActivity = activity;
        // A null activity still replaces the previous one, without notifying any action.
        if (currentActivity != null) {
            for (TakeOverConfiguration action : actions) {
                if (action.shouldShow(currentActivity)) {
                    action.onShow(activity);
                }
            }
        }
    }

    /**
     * Call this method to Take Over action to communicate that the activity is being hided.
     *
     * @param activity the current activity
     */
    public void onHide(Activity activity) {
        // Matching uses the stored activity, while actions receive the activity passed in.
        if (currentActivity != null) {
            for (TakeOverConfiguration action : actions) {
                if (action.shouldShow(currentActivity)) {
                    action.onHide(activity);
                }
            }
        }
        // Cleared so that take-over events arriving after hiding are ignored.
        currentActivity = null;
    }

    private void showTakeOver(IntentNavigationEntry intentNavigationEntry) {
        currentActivity.startActivity(intentNavigationEntry.getTarget());
        NavigationEntry.CustomAnimations customAnimations = intentNavigationEntry.getAnimations();
        if (customAnimations != null) {
            // Called right after startActivity so the custom animations apply to that transition.
            currentActivity.overridePendingTransition(customAnimations.enter, customAnimations.exit);
        }
    }

    @Subscribe
    public void onTakeOver(TakeOverEvent event) {
        if (currentActivity != null) {
            for (TakeOverConfiguration action : actions) {
                if (action.getId().equals(event.id) && action.shouldShow(currentActivity)) {
                    // A listener returning false stops the launch; either way the loop ends at the
                    // first match, so later actions with the same id are never tried.
                    if (!(currentActivity instanceof TakeOverListener) ||
                            ((TakeOverListener) currentActivity).onTakeOver(action.getId(), event.navigationEntry)) {
                        showTakeOver(event.navigationEntry);
                    }
                    return;
                }
            }
        }
    }

    public static class TakeOverActions {

        private List<TakeOverConfiguration> actions = new ArrayList<>();

        private List<TakeOverConfiguration> getActions() {
            return actions;
        }

    }

    private static class TakeOverConfiguration implements ActivityAction {

        private ActivityAction action;

        private List<Class<? extends Activity>> activities;


        @Override
        public String getId() {
            return action.getId();
        }

        public boolean shouldShow(Activity activity) {
            // Exact class match, so a subclass of a listed activity does not qualify.
            return activities.contains(activity.getClass());
        }

        @Override
        public void onShow(Activity activity) {
            action.onShow(activity);
        }

        @Override
        public void onHide(Activity activity) {
            action.onHide(activity);
        }

    }

    public static class TakeOverEvent {

        private String id;
        private IntentNavigationEntry navigationEntry;

    }

    public interface TakeOverListener {

        boolean onTakeOver(String id, IntentNavigationEntry navigationEntry);

    }
}
