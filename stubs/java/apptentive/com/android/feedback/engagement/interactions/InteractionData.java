// Stand-in for the Apptentive 6 SDK (apptentive.com.android.feedback), which no registry serves: an interaction as
// configured (its id, type and settings).
package apptentive.com.android.feedback.engagement.interactions;

import java.util.Map;

public final class InteractionData {
    private final String id;
    private final String type;
    private final Map<String, Object> configuration;

    public InteractionData(String id, String type, Map<String, Object> configuration) {
        this.id = id;
        this.type = type;
        this.configuration = configuration;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getConfiguration() {
        return configuration;
    }
}
