/*
 * Decides from stored counters whether to show a rating dialog. with builds the rater, and the
 * chained set methods fill in its thresholds. monitor calls shouldPrompt, which updates the launch
 * counters in PrefsStore under the five keys and returns whether every condition holds, and then
 * calls showPrompt. The dialog's buttons write the done or remind time that later shouldPrompt
 * calls read. The counters live in PrefsStore, not in fields.
 */
package app.rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.park.R;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.glue.PrefsStore;

/**
 * Asks the user to rate the app in the store once it has been used enough. Each {@link #monitor()}
 * counts a launch; the prompt shows when the total launches reach the minimum, the launches since
 * the last "later" reach launchesUntilPrompt, the first launch is daysUntilPrompt days old, and a
 * "later" answer is daysBeforeRemind days old. After "rate" or "no thanks" the prompt stays away
 * until daysBeforeReset days have passed; then counting starts again.
 */
public final class AppRater {

    static final String KEY_FIRST_LAUNCH = "app_rater_first_launch";
    static final String KEY_LAUNCHES = "app_rater_launches";
    static final String KEY_LAUNCHES_SINCE_REMIND = "app_rater_launches_since_remind";
    static final String KEY_REMIND_TIME = "app_rater_remind_time";
    static final String KEY_DONE_TIME = "app_rater_done_time";

    private final Activity activity;
    private final String message;
    private final AnalyticsHelper analyticsHelper;
    /**
     * A threshold whose setter is never called stays at 0, and a 0 threshold is met at once. For
     * example, with daysUntilPrompt at 0 the prompt can show on the day of the first launch.
     */
    private int daysUntilPrompt;
    private int launchesUntilPrompt;
    private int daysBeforeReset;
    private int minimumLaunches;
    private int daysBeforeRemind;

    private AppRater(Activity activity, String message, AnalyticsHelper analyticsHelper) {
        this.activity = activity;
        this.message = message;
        this.analyticsHelper = analyticsHelper;
    }

    public static AppRater with(Activity activity, String message, AnalyticsHelper analyticsHelper) {
        return new AppRater(activity, message, analyticsHelper);
    }

    public AppRater setDaysUntilPrompt(int days) {
        daysUntilPrompt = days;
        return this;
    }

    public AppRater setLaunchesUntilPrompt(int launches) {
        launchesUntilPrompt = launches;
        return this;
    }

    public AppRater setDaysBeforeReset(int days) {
        daysBeforeReset = days;
        return this;
    }

    public AppRater setMinimumLaunches(int launches) {
        minimumLaunches = launches;
        return this;
    }

    public AppRater setDaysBeforeRemind(int days) {
        daysBeforeRemind = days;
        return this;
    }

    /** Counts this launch and shows the prompt when it is due. */
    public void monitor() {
        if (shouldPrompt(System.currentTimeMillis())) {
            showPrompt();
        }
    }

    /**
     * Every call that gets past the done window counts a launch, so calling it twice counts two
     * launches.
     */
    boolean shouldPrompt(long now) {
        long doneTime = PrefsStore.getLong(activity, KEY_DONE_TIME, 0L);
        if (doneTime != 0L) {
            // Inside the reset window it returns before counting, so launches after "rate" or
            // "decline" are not counted.
            if (now - doneTime < TimeUnit.DAYS.toMillis(daysBeforeReset)) {
                return false;
            }
            // Once the window has passed, all state is cleared, so counting starts over from this
            // launch.
            PrefsStore.remove(activity, KEY_DONE_TIME);
            PrefsStore.remove(activity, KEY_REMIND_TIME);
            PrefsStore.putInt(activity, KEY_LAUNCHES, 0);
            PrefsStore.putInt(activity, KEY_LAUNCHES_SINCE_REMIND, 0);
            PrefsStore.putLong(activity, KEY_FIRST_LAUNCH, 0L);
        }
        long firstLaunch = PrefsStore.getLong(activity, KEY_FIRST_LAUNCH, 0L);
        // Zero means no first launch has been recorded yet, which is also the case right after a
        // reset; this launch then becomes the first.
        if (firstLaunch == 0L) {
            firstLaunch = now;
            PrefsStore.putLong(activity, KEY_FIRST_LAUNCH, now);
        }
        // Both counters go up on every call that reaches this point. The remind button resets only
        // the second one.
        int launches = PrefsStore.getInt(activity, KEY_LAUNCHES, 0) + 1;
        PrefsStore.putInt(activity, KEY_LAUNCHES, launches);
        int launchesSinceRemind = PrefsStore.getInt(activity, KEY_LAUNCHES_SINCE_REMIND, 0) + 1;
        PrefsStore.putInt(activity, KEY_LAUNCHES_SINCE_REMIND, launchesSinceRemind);

        long remindTime = PrefsStore.getLong(activity, KEY_REMIND_TIME, 0L);
        // Example: with minimumLaunches 5, launchesUntilPrompt 3, daysUntilPrompt 2 and
        // daysBeforeRemind 1, the fifth launch at least two days after the first shows the prompt.
        // After "remind", launchesSinceRemind is back at 0, so the next prompt needs three more
        // launches and at least one day since the remind.
        return launches >= minimumLaunches
                && launchesSinceRemind >= launchesUntilPrompt
                && now - firstLaunch >= TimeUnit.DAYS.toMillis(daysUntilPrompt)
                && (remindTime == 0L || now - remindTime >= TimeUnit.DAYS.toMillis(daysBeforeRemind));
    }

    private void showPrompt() {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.app_rater_rate, (dialog, which) -> {
                    track("rate");
                    // The done time is stored before the store opens, so the answer is recorded
                    // whatever happens when the store is opened.
                    PrefsStore.putLong(activity, KEY_DONE_TIME, System.currentTimeMillis());
                    openStore();
                })
                .setNeutralButton(R.string.app_rater_remind, (dialog, which) -> {
                    track("remind");
                    PrefsStore.putLong(activity, KEY_REMIND_TIME, System.currentTimeMillis());
                    // "Remind" restarts the since-remind count but leaves the total count and the
                    // first launch alone.
                    PrefsStore.putInt(activity, KEY_LAUNCHES_SINCE_REMIND, 0);
                })
                .setNegativeButton(R.string.app_rater_decline, (dialog, which) -> {
                    track("decline");
                    // "Decline" ends the prompting in the same way as "rate", but opens nothing.
                    PrefsStore.putLong(activity, KEY_DONE_TIME, System.currentTimeMillis());
                })
                .show();
    }

    private void track(String choice) {
        // Each choice is reported as a RateApp action, with the choice stored under
        // rateapp.choice.
        analyticsHelper.trackAction("RateApp", Collections.singletonMap("rateapp.choice", choice));
    }

    private void openStore() {
        String packageName = activity.getPackageName();
        try {
            // Tries the store app's market link first, and falls back to the web page when no app
            // handles that link.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
