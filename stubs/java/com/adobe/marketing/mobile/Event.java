// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: an event passed between
// extensions.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class Event {
    private final String name;
    private final Map<String, Object> eventData;

    public Event(String name, Map<String, Object> eventData) {
        this.name = name;
        this.eventData = eventData;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getEventData() {
        return eventData;
    }
}
