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
 * Router to pass a {@link TakeOverEvent} to the {@link Activity} that should perform
 * some logic on it.
 *
 */
public class ActivityActionRouter {

    /**
     * Same list object the registry holds, not a copy.
     */
    private List<ActivityScopedAction> actions;
    private Activity currentActivity;

    @Inject
    public ActivityActionRouter(ActionRegistry actionRegistry, Bus bus) {
        super();
        this.actions = actionRegistry.getActions();
        // Registers on construction, so onTakeOver receives TakeOverEvent posts as soon as the
        // router exists.
        bus.register(this);
    }

    /**
     * Actions are matched against the activity stored by the last onActivityShown. Afterwards
     * currentActivity is cleared, so take-overs that arrive before the next show are ignored.
     */
    public void onActivityHidden(Activity activity) {
        // now we are inside the hidden activity
        if (currentActivity != null) {
            for (ActivityScopedAction action : actions) {
                if (action.supports(currentActivity)) {
                    // notify the action with the activity being hidden
                    action.onHide(activity);
                }
            }
        }
        // there is no current activity next
        currentActivity = null;
    }

    /**
     * A null activity clears the current activity and notifies no action.
     */
    public void onActivityShown(Activity activity) {
        currentActivity = activity;
        if (currentActivity != null) {
            for (ActivityScopedAction action : actions) {
                if (action.supports(currentActivity)) {
                    // notify the action with the activity now shown
                    action.onShow(activity);
                }
            }
        }
    }

    /**
     * Only the first action whose id matches and that supports the current activity is used. If a
     * TakeOverFilter rejects it, break ends the search, no later action is tried, and nothing
     * starts.
     */
    @Subscribe
    public void onTakeOver(TakeOverEvent event) {
        if (currentActivity != null) {

            for (ActivityScopedAction action : actions) {

                // we check if the action can be handled by the showed activity
                if (action.getId().equals(TakeOverEvent.getEventId(event)) && action.supports(currentActivity)) {

                    // rejected if the currentActivity is a TakeOverFilter that do not allow
                    if (currentActivity instanceof TakeOverFilter) {
                        String takeOverId = action.getId();
                        TakeOverFilter filter = (TakeOverFilter) currentActivity;
                        if (!filter.allowTakeOver(takeOverId, TakeOverEvent.getIntentTarget(event))) {
                            break;
                        }
                    }

                    startTargetActivity(TakeOverEvent.getIntentTarget(event));
                    return;
                }
            }
        }
    }

    /**
     * Caller must ensure currentActivity is non-null. The animation override is applied right
     * after startActivity, as Android requires.
     */
    private void startTargetActivity(IntentNavigationEntry transition) {
        currentActivity.startActivity(transition.getTarget());

        NavigationEntry.CustomAnimations animations = transition.getAnimations();
        if (animations != null) {
            currentActivity.overridePendingTransition(animations.enter, animations.exit);
        }
    }

    private static class ActivityScopedAction implements ActivityAction {

        private ActivityAction action;
        private List<Class<? extends Activity>> activities;

        public boolean supports(Activity presenter) {
            // Exact class match, so a subclass of a listed activity is not supported.
            return activities.contains(presenter.getClass());
        }

        @Override
        public String getId() {
            return action.getId();
        }

        @Override
        public void onHide(Activity activity) {
            action.onHide(activity);

        }

        @Override
        public void onShow(Activity activity) {
            action.onShow(activity);
        }
    }

    public static class ActionRegistry {
        private List<ActivityScopedAction> actions;

        public ActionRegistry() {
            actions = new ArrayList<>();
        }

        private List<ActivityScopedAction> getActions() {
            return actions;
        }
    }

    public static class TakeOverEvent {
        static IntentNavigationEntry getIntentTarget(TakeOverEvent e) {
            throw null;
        }

        static String getEventId(TakeOverEvent e) {
            throw null;
        }
    }

    /**
     * Interface to add the option to allow or reject the {@link TakeOverEvent}.
     */
    public interface TakeOverFilter {

        /**
         * Called when a new {@link TakeOverEvent} is received.
         *
         * @param actionId the id of the action to be done.
         * @param intentTarget the target to do the respective transition
         * @return true to allow the action or false to reject it.
         */
        boolean allowTakeOver(String actionId, IntentNavigationEntry intentTarget);
    }
}
