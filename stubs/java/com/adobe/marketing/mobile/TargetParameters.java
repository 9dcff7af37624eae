// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: parameters of a Target
// request.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class TargetParameters {
    private final Map<String, String> parameters;

    private TargetParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public static final class Builder {
        private final Map<String, String> parameters = new HashMap<>();

        public Builder() {
        }

        public Builder parameters(Map<String, String> values) {
            if (values != null) {
                parameters.putAll(values);
            }
            return this;
        }

        public TargetParameters build() {
            return new TargetParameters(new HashMap<>(parameters));
        }
    }
}
