package com.evtetec.wdpro.analytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics action with its context data, as handed to {@link AnalyticsHelper#trackAction(AnalyticsModel)}.
 */
public final class AnalyticsModel {

    private final String actionName;

    private final Map<String, String> contextData;

    private AnalyticsModel(Builder builder) {
        actionName = builder.actionName;
        contextData = Collections.unmodifiableMap(new LinkedHashMap<>(builder.contextData));
    }

    public String getActionName() {
        return actionName;
    }

    /** The context entries in the order they were added. */
    public Map<String, String> getContextData() {
        return contextData;
    }

    public static final class Builder {

        private final String actionName;

        private final Map<String, String> contextData = new LinkedHashMap<>();

        public Builder(String actionName) {
            this.actionName = actionName;
        }

        public Builder addContextEntry(String key, String value) {
            contextData.put(key, value);
            return this;
        }

        public AnalyticsModel build() {
            return new AnalyticsModel(this);
        }
    }
}
