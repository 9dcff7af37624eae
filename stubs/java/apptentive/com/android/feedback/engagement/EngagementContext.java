// Stand-in for the Apptentive 6 SDK (apptentive.com.android.feedback), which no registry serves: what an interaction is
// launched with: the current activity and the SDK's executors.
package apptentive.com.android.feedback.engagement;

import android.app.Activity;

public class EngagementContext {
    /** Runs tasks away from the main thread. */
    public static final class Executor {
        private final java.util.concurrent.Executor executor;

        Executor(java.util.concurrent.Executor executor) {
            this.executor = executor;
        }

        public void launchInBackground(Runnable task) {
            executor.execute(task);
        }
    }

    public static final class Executors {
        private final Executor io = new Executor(java.util.concurrent.Executors.newSingleThreadExecutor());

        public Executor getIo() {
            return io;
        }
    }

    private final Activity appActivity;
    private final Executors executors;

    public EngagementContext(Activity appActivity, Executors executors) {
        this.appActivity = appActivity;
        this.executors = executors;
    }

    public Activity getAppActivity() {
        return appActivity;
    }

    public Executors getExecutors() {
        return executors;
    }
}
