/*
 * Contract for A/B tests: init picks the environment, then executeRequest hands a named location's
 * content to a callback.
 */
package com.evtetec.wdpro.analytics;

import java.util.Map;

public interface ABTestingHelper {

    void init(boolean isProduction);

    void executeRequest(String mboxName, String defaultContent, Map<String, String> parameters, ABTestingCallback callback);

    interface ABTestingCallback {
        void processResponse(String content);
    }
}
