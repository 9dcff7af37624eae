/*
 * Counts calls per method name and reports the totals to DIDTracker about once a day. Before
 * load() counts build up in an in-memory map; load() opens a private preferences file, adds the
 * cached counts into it and starts a timer. Each timer run stores the send time, then snapshots
 * and clears the counts while holding the instance lock, and passes the snapshot to the tracker.
 * The counters and the send timestamp live in the same file, so readers filter the timestamp out.
 */
package com.evtetec.id.android.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

@DIDInternalElement
public class DIDInvocationCountTracker {
    private static final String EVENT_SEND_TIME_KEY = "invocationCountEventSendTime";
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms (24 hours), used both as the timer period and to work
     * out the first delay.
     */
    private static final long EVENT_SEND_INTERVAL_MS = 1000 * 60 * 60 * 24;

    /**
     * Created eagerly; its monitor is the lock shared by logInvocation, load, mergeCache and the
     * timer task.
     */
    private static DIDInvocationCountTracker instance = new DIDInvocationCountTracker();
    /**
     * Holds counts made before load(); mergeCache empties it once preferences exist.
     */
    private Map<String, Long> cache = new ConcurrentHashMap<>();
    private SharedPreferences preferences;
    private DIDTracker tracker;

    private Timer sendToLoggerTimer;
    private TimerTask sendToLoggerTask = new TimerTask() {
        @Override
        public void run() {
            // The send time is written first, so after a restart scheduleSend measures the next
            // delay from this run.
            preferences.edit().putLong(EVENT_SEND_TIME_KEY, System.currentTimeMillis()).apply();

            Map<String, Object> invocationCounts;
            // Holding the same lock as logInvocation means an increment falls either into this
            // snapshot or after the clear, never between the two.
            synchronized (DIDInvocationCountTracker.instance) {
                invocationCounts = getInvocationCount();
                clearInvocationCount();
            }

            // Called outside the lock, so a slow tracker does not hold up logInvocation.
            tracker.logInternalInvocationCount(invocationCounts);
        }
    };

    private DIDInvocationCountTracker() {
    }

    /**
     * This clears the whole preferences file except the send timestamp. It does nothing before
     * load().
     */
    public static void clearInvocationCount() {
        if (instance.preferences != null) {
            long sendTime = instance.preferences.getLong(EVENT_SEND_TIME_KEY, 0L);
            SharedPreferences.Editor editor = instance.preferences.edit().clear();
            // 0 is the "never set" default, so it is not written back.
            if (sendTime != 0L) {
                editor.putLong(EVENT_SEND_TIME_KEY, sendTime);
            }
            editor.apply();
        }
    }

    public static Map<String, Object> getInvocationCount() {
        Map<String, Object> invocationCount = new HashMap<>();
        if (instance.preferences != null) {
            Set<? extends Map.Entry<String, ?>> entries = instance.preferences.getAll().entrySet();
            for (Map.Entry<String, ?> entry : entries) {
                Object value = entry.getValue();
                // Only Long entries are taken as counts; values of any other type in the file are
                // skipped.
                if (value instanceof Long) {
                    invocationCount.put(entry.getKey(), value);
                }
            }
        } else {
            // Before load() the result is a copy of the in-memory cache.
            invocationCount.putAll(instance.cache);
        }

        // The send timestamp shares the preferences file but is not a count
        invocationCount.remove(EVENT_SEND_TIME_KEY);

        return invocationCount;
    }

    public static void load(Context context) {
        String fileName = DIDInvocationCountTracker.class.getSimpleName();
        // The file is named after this class.
        SharedPreferences loadedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        synchronized (instance) {
            instance.preferences = loadedPreferences;
        }
        // The tracker is set before scheduleSend, because the timer task calls it.
        instance.tracker = DIDTracker.getInstance(context);
        // The merge needs preferences assigned first; for example, cache a=2 and file a=3 give
        // a=5.
        instance.mergeCache();
        instance.scheduleSend();
    }

    public static void logInvocation(String methodName) {
        synchronized (instance) {
            SharedPreferences sharedPreferences = instance.preferences;
            if (sharedPreferences != null) {
                // A missing key starts at 0, so the first call stores 1.
                long invocationCount = sharedPreferences.getLong(methodName, 0);
                sharedPreferences.edit().putLong(methodName, ++invocationCount).apply();
            } else {
                // Not loaded yet; count in memory until load() merges the cache
                Map<String, Long> cache = instance.cache;
                long invocationCount = cache.containsKey(methodName) ? cache.get(methodName) : 0;
                cache.put(methodName, ++invocationCount);
            }
        }
    }

    private void mergeCache() {
        if (!this.cache.isEmpty()) {
            if (this.preferences != null) {
                synchronized (instance) {
                    SharedPreferences.Editor editor = this.preferences.edit();
                    for (Map.Entry<String, Long> entry : this.cache.entrySet()) {
                        String k = entry.getKey();
                        long preferenceValue = this.preferences.getLong(k, 0);
                        long cacheValue = entry.getValue();
                        // Adds to any count already in the file instead of replacing it.
                        editor.putLong(k, preferenceValue + cacheValue);
                    }
                    editor.apply();
                    this.cache.clear();
                }
            }
        }
    }

    private void scheduleSend() {
        // The null check on the timer stops repeated load() calls from starting a second schedule.
        if (this.preferences != null && this.sendToLoggerTimer == null) {
            long eventSendTime = this.preferences.getLong(EVENT_SEND_TIME_KEY, 0L);
            // On the first load the current time is stored, so the first send comes a full
            // interval later.
            if (eventSendTime == 0L) {
                eventSendTime = System.currentTimeMillis();
                this.preferences.edit().putLong(EVENT_SEND_TIME_KEY, eventSendTime).apply();
            }

            long timeDiff = System.currentTimeMillis() - eventSendTime;

            Timer timer = new Timer();
            // Example: a last send 30 hours ago exceeds 24 hours and runs at once; one 10 hours
            // ago runs first after 14 hours, then every 24 hours.
            if (timeDiff > EVENT_SEND_INTERVAL_MS) {
                timer.schedule(this.sendToLoggerTask, 0, EVENT_SEND_INTERVAL_MS);
            } else {
                timer.schedule(this.sendToLoggerTask, EVENT_SEND_INTERVAL_MS - timeDiff, EVENT_SEND_INTERVAL_MS);
            }

            this.sendToLoggerTimer = timer;
        }
    }
}
