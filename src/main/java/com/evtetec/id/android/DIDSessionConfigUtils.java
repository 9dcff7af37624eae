/*
 * Reads the host app's manifest meta-data and builds a lookup of named environment settings from a
 * JSON document embedded in the class. loadEnvironments takes the JSON text from
 * getRawEnvironments, parses it with org.json, walks its "environments" array, wraps each element
 * in a DIDEnvironmentInformation and keys it by the name that object reports. No mutable state is
 * shared: each call builds and returns a fresh map, and getApplicationMetaData works on its own
 * from whatever Context it is given.
 */
package com.evtetec.id.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static DIDSession configuration helpers that are used across the framework, not by the SDK consumer.
 */
@DIDInternalElement
public class DIDSessionConfigUtils {
    /**
     * Log tag used by every DIDLogger call in this class, so its messages are grouped under the
     * class's simple name.
     */
    private static final String TAG = DIDSessionConfigUtils.class.getSimpleName();

    /**
     * Returns the meta-data in the application AndroidManifest file.
     *
     * @param context caller-context
     * @return The {@link Bundle} from the current application.
     */
    static Bundle getApplicationMetaData(Context context) {
        ApplicationInfo appInfo;
        // The application context is used so the package name and PackageManager belong to the app
        // as a whole rather than to a particular activity or service.
        Context appContext = context.getApplicationContext();

        // With no application context there is nothing to look up, so the method falls straight
        // through to return null.
        if (appContext != null) {
            try {
                // The GET_META_DATA flag is what makes the returned ApplicationInfo carry its
                // metaData bundle; without it that field is not filled in.
                appInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                // Android leaves metaData null when the manifest declares no meta-data entries, so
                // a null result can mean either a failed lookup or simply an empty manifest
                // section.
                return appInfo.metaData;
            } catch (PackageManager.NameNotFoundException e) {
                // A failed lookup is logged and swallowed rather than rethrown, and control
                // reaches the shared null return below.
                DIDLogger.logException(TAG, e);
            }
        }

        // Callers must null-check: this value covers both a missing application context and a
        // failed package lookup.
        return null;
    }

    /**
     * Returns raw environment configurations.
     *
     * @return The environment configurations as a JSON {@link String}.
     */
    private static String getRawEnvironments() {
        // The JSON holds one object whose "environments" array has six entries, named prod, dark,
        // stg, stg.dark, qa and dev; each gives debugAllowed as a string, a cssPostfixMapping, a
        // coreServicesEnvironment, a lightBoxConfig object with a base URL and config, content and
        // localization environment names, and a guestControllerConfig with its own base URL.
        String fileContents = "{\"environments\":[{\"name\":\"prod\",\"debugAllowed\":\"false\",\"cssPostfixMapping\":\"prod\",\"coreServicesEnvironment\":\"PROD\",\"lightBoxConfig\":{\"baseURL\":\"https://cdn.accounts.example\",\"configEnvironment\":\"prod\",\"contentEnvironment\":\"prod\",\"localizationEnvironment\":\"prod\"},\"guestControllerConfig\":{\"baseURL\":\"https://accounts.example\"}},{\"name\":\"dark\",\"debugAllowed\":\"false\",\"cssPostfixMapping\":\"prod\",\"coreServicesEnvironment\":\"PROD_DARK\",\"lightBoxConfig\":{\"baseURL\":\"https://ui-prod-dark.accounts.example\",\"configEnvironment\":\"dark\",\"contentEnvironment\":\"prod-dark\",\"localizationEnvironment\":\"stg\"},\"guestControllerConfig\":{\"baseURL\":\"https://dark.accounts.example\"}},{\"name\":\"stg\",\"debugAllowed\":\"true\",\"cssPostfixMapping\":\"stg\",\"coreServicesEnvironment\":\"STAGE\",\"lightBoxConfig\":{\"baseURL\":\"https://stg.cdn.accounts.example\",\"configEnvironment\":\"stg\",\"contentEnvironment\":\"stg\",\"localizationEnvironment\":\"stg\"},\"guestControllerConfig\":{\"baseURL\":\"https://stg.accounts.example\"}},{\"name\":\"stg.dark\",\"debugAllowed\":\"true\",\"cssPostfixMapping\":\"stg\",\"coreServicesEnvironment\":\"STAGE\",\"lightBoxConfig\":{\"baseURL\":\"https://ui-stg.dark.accounts.example\",\"configEnvironment\":\"stg\",\"contentEnvironment\":\"stg-dark\",\"localizationEnvironment\":\"stg\"},\"guestControllerConfig\":{\"baseURL\":\"https://stg.dark.accounts.example\"}},{\"name\":\"qa\",\"debugAllowed\":\"true\",\"cssPostfixMapping\":\"qa\",\"coreServicesEnvironment\":\"QA\",\"lightBoxConfig\":{\"baseURL\":\"https://ui-qa.accounts.example\",\"configEnvironment\":\"qa\",\"contentEnvironment\":\"qa\",\"localizationEnvironment\":\"qa\"},\"guestControllerConfig\":{\"baseURL\":\"https://qa.accounts.example\"}},{\"name\":\"dev\",\"debugAllowed\":\"true\",\"cssPostfixMapping\":\"dev\",\"coreServicesEnvironment\":\"QA\",\"lightBoxConfig\":{\"baseURL\":\"https://ui-devint.accounts.example\",\"configEnvironment\":\"qa\",\"contentEnvironment\":\"qa\",\"localizationEnvironment\":\"qa\"},\"guestControllerConfig\":{\"baseURL\":\"https://qa.accounts.example\"}}]}";

        // Fall back to the built-in environment list when no configuration is available
        if (DIDUtils.isNullOrEmpty(fileContents)) {
            DIDLogger.e(TAG, "The file containing environment information should exist in the project!");
            fileContents = "{ \"environments\" :        [          {            \"name\" : \"prod\",            \"debugAllowed\" : \"false\",            \"cssPostfixMapping\" : \"prod\",            \"coreServicesEnvironment\" : \"PROD\",            \"lightBoxConfig\" : {              \"baseURL\" : \"https://cdn.accounts.example\",              \"configEnvironment\" : \"prod\",              \"contentEnvironment\" : \"prod\",              \"localizationEnvironment\" : \"prod\"            },            \"guestControllerConfig\" : {              \"baseURL\" : \"https://accounts.example\"            }          },          {            \"name\" : \"dark\",            \"debugAllowed\" : \"false\",            \"cssPostfixMapping\" : \"prod\",            \"coreServicesEnvironment\" : \"PROD_DARK\",            \"lightBoxConfig\" : {              \"baseURL\" : \"https://ui-prod-dark.accounts.example\",              \"configEnvironment\" : \"dark\",              \"contentEnvironment\" : \"prod-dark\",              \"localizationEnvironment\" : \"stg\"            },            \"guestControllerConfig\" : {              \"baseURL\" : \"https://dark.accounts.example\"            }          },          {            \"name\" : \"stg\",            \"debugAllowed\" : \"true\",            \"cssPostfixMapping\" : \"stg\",            \"coreServicesEnvironment\" : \"STAGE\",            \"lightBoxConfig\" : {              \"baseURL\" : \"https://stg.cdn.accounts.example\",              \"configEnvironment\" : \"stg\",              \"contentEnvironment\" : \"stg\",              \"localizationEnvironment\" : \"stg\"            },            \"guestControllerConfig\" : {              \"baseURL\" : \"https://stg.accounts.example\"            }          },          {            \"name\" : \"stg.dark\",            \"debugAllowed\" : \"true\",            \"cssPostfixMapping\" : \"stg\",            \"coreServicesEnvironment\" : \"STAGE\",            \"lightBoxConfig\" : {              \"baseURL\" : \"https://ui-stg.dark.accounts.example\",              \"configEnvironment\" : \"stg\",              \"contentEnvironment\" : \"stg-dark\",              \"localizationEnvironment\" : \"stg\"            },            \"guestControllerConfig\" : {              \"baseURL\" : \"https://stg.dark.accounts.example\"            }          },          {            \"name\" : \"qa\",            \"debugAllowed\" : \"true\",            \"cssPostfixMapping\" : \"qa\",            \"coreServicesEnvironment\" : \"QA\",            \"lightBoxConfig\" : {              \"baseURL\" : \"https://ui-qa.accounts.example\",              \"configEnvironment\" : \"qa\",              \"contentEnvironment\" : \"qa\",              \"localizationEnvironment\" : \"stg\"            },            \"guestControllerConfig\" : {              \"baseURL\" : \"https://qa.accounts.example\"            }          },          {            \"name\" : \"dev\",            \"debugAllowed\" : \"true\",            \"cssPostfixMapping\" : \"dev\",            \"coreServicesEnvironment\" : \"QA\",            \"lightBoxConfig\" : {              \"baseURL\" : \"http://web-mobile-int.internal.example\",              \"configEnvironment\" : \"qa\",              \"contentEnvironment\" : \"qa\",              \"localizationEnvironment\" : \"stg\"            },            \"guestControllerConfig\" : {              \"baseURL\" : \"https://qa.accounts.example\"            }          }        ]}";
        }

        // Only the text is returned here; all parsing and validation happen in loadEnvironments.
        return fileContents;
    }

    /**
     * Returns a {@link Map} with environments set up from the raw environment configurations.
     *
     * @return {@link Map} of environments to their environment information object.
     */
    @DIDInstrumented
    public static Map<String, DIDEnvironmentInformation> loadEnvironments() {
        // A new HashMap is built on every call, so callers own the result, and its iteration order
        // does not follow the order of entries in the JSON.
        Map<String, DIDEnvironmentInformation> map = new HashMap<>();
        JSONObject settings;
        JSONArray array = null;

        try {
            // Both steps can throw JSONException: the constructor on malformed text, and
            // getJSONArray when the "environments" key is absent or not an array.
            settings = new JSONObject(getRawEnvironments());
            array = settings.getJSONArray("environments");
        } catch (JSONException e) {
            // The parse failure is logged here and not rethrown.
            DIDLogger.e(TAG, "Something went wrong parsing the environment configurations");
        }

        int numEnvironments = array.length();
        // Entries are visited in array order, so when two entries report the same name,
        // HashMap.put keeps the later one; for example, a second "qa" entry would replace the
        // first in the map.
        for (int i = 0; i < numEnvironments; i++) {
            // optJSONObject returns null instead of throwing when an element is not a JSON object,
            // and that null is handed to the DIDEnvironmentInformation constructor as is.
            DIDEnvironmentInformation info = new DIDEnvironmentInformation(array.optJSONObject(i));
            // The key comes from the built object's getName, not from reading the "name" field
            // here, so how each entry is keyed is decided by DIDEnvironmentInformation.
            map.put(info.getName(), info);
        }

        // With the six bundled entries and distinct names from getName, the map holds six
        // environments.
        return map;
    }
}
