/*
 * Runs background work on two lazily created shared pools: a fixed pool of five threads for
 * immediate tasks and a single-thread scheduled pool for delayed ones. Every public method
 * synchronizes on the class, so creation, use and shutdown of the static pool fields never
 * interleave. shutdownExecutors clears both fields, so a later call to execute or executeDelayed
 * builds fresh pools.
 */
package app.documents;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.logging.Logger;

public class TaskExecutor {

    private static ScheduledThreadPoolExecutor scheduledExecutor;
    private static ExecutorService executor;

    public static synchronized void execute(Runnable runnable) {
        ensureExecutor();
        executor.execute(runnable);
    }

    /**
     * Executes runnable with optional delay.
     * A delay greater than zero uses the ScheduledThreadPoolExecutor, creating it if needed.
     * Zero delay will be passed straight to execution queue
     * @param runnable task to be executed
     * @param delay in millis
     */
    public static synchronized void executeDelayed(Runnable runnable, long delay) {
        // Only an exact zero takes the immediate path; a negative delay goes to the scheduler,
        // which runs it as soon as possible. Calling execute here re-enters the class lock, which
        // Java allows.
        if (delay == 0) {
            execute(runnable);
        } else {
            ensureScheduledExecutor();
            scheduledExecutor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
        }
    }

    private static void ensureExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(5);
        }
    }

    private static void ensureScheduledExecutor() {
        if (scheduledExecutor == null) {
            // One thread means delayed tasks run one at a time, in order of their due times.
            scheduledExecutor = new ScheduledThreadPoolExecutor(1);
            scheduledExecutor.setKeepAliveTime(60, TimeUnit.SECONDS);
        }
    }

    /**
     * Shut down both executors.  Runnables still queued for execution
     * may not be invoked
     */
    public static synchronized void shutdownExecutors() {
        try {
            if (scheduledExecutor != null) {
                Logger.INSTANCE.debug("ThreadPoolExecutor", "Start killing mScheduledExecutor");
                scheduledExecutor.shutdown();
                // Waits at most one second for queued and running work, then shutdownNow
                // interrupts what is left and drops tasks not yet started; across both pools this
                // takes at most about two seconds.
                scheduledExecutor.awaitTermination(1, TimeUnit.SECONDS);
                scheduledExecutor.shutdownNow();
                Logger.INSTANCE.debug("ThreadPoolExecutor", "Finished killing mScheduledExecutor");
            }
            if (executor != null) {
                Logger.INSTANCE.debug("ThreadPoolExecutor", "Start killing mExecutor");
                executor.shutdown();
                executor.awaitTermination(1, TimeUnit.SECONDS);
                executor.shutdownNow();
                Logger.INSTANCE.debug("ThreadPoolExecutor", "Finished killing mExecutor");
            }
        } catch (InterruptedException e) {
            Logger.INSTANCE.warn("ThreadPoolExecutor", "Error killing Executors", e);
            if (scheduledExecutor != null) {
                scheduledExecutor.shutdownNow();
            }
            if (executor != null) {
                executor.shutdownNow();
            }
            // Restores the interrupt flag that was cleared when awaitTermination threw, so callers
            // can still see it.
            Thread.currentThread().interrupt();
        } finally {
            // Nulling both fields in finally lets ensureExecutor and ensureScheduledExecutor build
            // new pools on the next call, even after an interrupted shutdown.
            scheduledExecutor = null;
            executor = null;
        }
    }
}
