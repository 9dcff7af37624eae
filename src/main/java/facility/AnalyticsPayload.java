package facility;

import java.util.List;

/**
 * Analytics Payload for serializing analytics configuration content.
 */
public class AnalyticsPayload {

    /**
     * Never assigned in code, so it is null unless deserialization fills it.
     */
    private List<AnalyticsAction> events;
    public List<AnalyticsAction> getEvents(){
        return events;
    }
}
