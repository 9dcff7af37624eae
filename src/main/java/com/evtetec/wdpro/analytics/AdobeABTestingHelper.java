/*
 * Adobe Target implementation of the A/B testing contract. Each request merges the host chosen in
 * init into the caller's parameters, then asks Target for the content of one location and passes
 * the result to the callback.
 */
package com.evtetec.wdpro.analytics;

import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.TargetParameters;
import com.adobe.marketing.mobile.TargetRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class AdobeABTestingHelper implements ABTestingHelper {

    private Map<String, String> defaultParameters = new HashMap<>();

    @Override
    public void init(boolean isProduction) {
        defaultParameters.put("mboxHost", isProduction ? "PROD" : "QA");
    }

    @Override
    public void executeRequest(String mboxName, String defaultContent, Map<String, String> parameters, ABTestingCallback callback) {
        // This mutates the caller's map, which must be non-null and writable. Default keys
        // override the caller's values, and mboxHost is absent if init was never called.
        parameters.putAll(defaultParameters);
        TargetParameters targetParameters = new TargetParameters.Builder()
                .parameters(parameters)
                .build();
        TargetRequest request = new TargetRequest(mboxName, targetParameters, defaultContent, callback::processResponse);
        Target.retrieveLocationContent(Collections.singletonList(request), new TargetParameters.Builder().build());
    }
}
