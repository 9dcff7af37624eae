// Stand-in for the Apptentive 6 SDK (apptentive.com.android.feedback), which no registry serves: registration, events and
// person data. The feedback service can't be reached, so events are only counted and person data
// only kept here; no interaction is ever shown.
package apptentive.com.android.feedback;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class Apptentive {
    public interface EngagementCallback {
        void onComplete(boolean interactionShown);
    }

    private static final Map<String, Object> customPersonData = new HashMap<>();
    private static final Map<String, Integer> engagedEvents = new HashMap<>();
    private static ApptentiveConfiguration configuration;

    private Apptentive() {
    }

    public static synchronized void register(Application application, ApptentiveConfiguration config) {
        configuration = config;
    }

    public static synchronized void addCustomPersonData(String key, String value) {
        customPersonData.put(key, value);
    }

    public static synchronized void removeCustomPersonData(String key) {
        customPersonData.remove(key);
    }

    public static void engage(String event, Map<String, ?> customData, EngagementCallback callback) {
        synchronized (Apptentive.class) {
            engagedEvents.merge(event, 1, Integer::sum);
        }
        if (callback != null) {
            callback.onComplete(false);
        }
    }
}
