/*
 * Wraps an environment JSON object and reads named settings from it on demand, with no caching or
 * validation. Top-level values come straight from the object, while the base URLs and the three
 * light box environments sit one level down in nested config objects. Missing strings read as
 * empty and a missing debug flag reads as false.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

@DIDInternalElement
class DIDEnvironmentInformation {

    private static final String LIGHT_BOX_CONFIG_KEY = "lightBoxConfig";

    private static final String CONTENT_ENVIRONMENT_KEY = "contentEnvironment";

    private static final String CSS_POSTFIX_MAPPING_KEY = "cssPostfixMapping";

    private static final String LOCALIZATION_ENVIRONMENT_KEY = "localizationEnvironment";

    private static final String CONFIG_ENVIRONMENT_KEY = "configEnvironment";

    private static final String GUEST_CONTROLLER_CONFIG_KEY = "guestControllerConfig";

    private static final String BASE_URL_KEY = "baseURL";

    private static final String DEBUG_ALLOWED_KEY = "debugAllowed";

    private static final String NAME_KEY = "name";

    private static final String CORE_SERVICES_ENVIRONMENT_KEY = "coreServicesEnvironment";

    /**
     * Must be non-null; every getter dereferences it directly and would throw
     * NullPointerException.
     */
    private JSONObject backingEnvironmentInformation;

    protected DIDEnvironmentInformation(JSONObject backingEnvironmentInformation) {
        this.backingEnvironmentInformation = backingEnvironmentInformation;
    }

    protected String getCSSPostfixMapping() {
        // optString gives an empty string when the key is absent, so callers cannot tell a missing
        // value from an empty one.
        return backingEnvironmentInformation.optString(CSS_POSTFIX_MAPPING_KEY);
    }

    protected String getCoreServicesEnvironment() {
        return backingEnvironmentInformation.optString(CORE_SERVICES_ENVIRONMENT_KEY);
    }

    protected String getGuestControllerBaseURL() {
        // optJSONObject returns null when guestControllerConfig is absent or not an object, and
        // the chained optString then throws NullPointerException; only the inner baseURL may be
        // missing.
        return
                backingEnvironmentInformation
                        .optJSONObject(GUEST_CONTROLLER_CONFIG_KEY)
                        .optString(BASE_URL_KEY);
    }

    protected String getLightBoxBaseURL() {
        // The four light box getters share this rule: lightBoxConfig must be an object, while its
        // inner keys may be missing and read as empty strings.
        return
                backingEnvironmentInformation
                        .optJSONObject(LIGHT_BOX_CONFIG_KEY)
                        .optString(BASE_URL_KEY);
    }

    protected String getLightBoxConfigEnvironment() {
        return
                backingEnvironmentInformation
                        .optJSONObject(LIGHT_BOX_CONFIG_KEY)
                        .optString(CONFIG_ENVIRONMENT_KEY);
    }

    protected String getLightBoxContentEnvironment() {
        return
                backingEnvironmentInformation
                        .optJSONObject(LIGHT_BOX_CONFIG_KEY)
                        .optString(CONTENT_ENVIRONMENT_KEY);
    }

    protected String getLightBoxLocalizationEnvironment() {
        return
                backingEnvironmentInformation
                        .optJSONObject(LIGHT_BOX_CONFIG_KEY)
                        .optString(LOCALIZATION_ENVIRONMENT_KEY);
    }

    protected String getName() {
        return backingEnvironmentInformation.optString(NAME_KEY);
    }

    protected boolean isDebugAllowedInEnvironment() {
        // optBoolean gives false when the key is absent and also accepts the strings "true" and
        // "false".
        return backingEnvironmentInformation.optBoolean(DEBUG_ALLOWED_KEY);
    }

}
