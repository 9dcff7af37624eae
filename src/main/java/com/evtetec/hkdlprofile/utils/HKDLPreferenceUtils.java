/*
 * Saves and loads the environment data as encrypted JSON in a private preference file. Writing
 * serializes with Gson, encrypts, and stores under PREF_KEY. Reading reverses those steps.
 */
package com.evtetec.hkdlprofile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.hkdlprofile.model.HKDLProfileEnvironmentData;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class HKDLPreferenceUtils {


    public static final String PREF_KEY = "HKDL_PROFILE_PREF_KEY";
    /**
     * name of the preference file holding the environment data
     */

    public static final String PREFERENCE_KEY_HKDL_ENVIRONMENT="PREFERENCE_KEY_HKDL_ENVIRONMENT";


    public static HKDLProfileEnvironmentData getHKDLProfileEnvironment(Context context) {
        // The getter and the setter must build Encryption with identical arguments. A mismatch
        // would make stored values undecryptable.
        String guid = "ENCRYPTION_KEY_PLACEHOLDER";
        byte[] salt = new byte[16];
        Encryption aes256 = Encryption.getDefault(guid, guid, salt);

        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_KEY_HKDL_ENVIRONMENT, Context.MODE_PRIVATE);

        // When nothing has been stored yet, the empty default string is what goes to
        // decryptOrNull. The decrypted text is parsed as-is with no null check.
        String status = aes256.decryptOrNull(settings.getString(PREF_KEY, ""));
        return GsonInstrumentation.fromJson(new Gson(), status, HKDLProfileEnvironmentData.class);

    }


    /**
     * Method to store the environment data, encrypted, in Shared Pref.
     *
     * @param data  - environment data
     * @param context - context
     */

    public static void setHKDLProfileEnvironment (HKDLProfileEnvironmentData data, Context context) {

        String guid = "ENCRYPTION_KEY_PLACEHOLDER";
        byte[] salt = new byte[16];
        Encryption aes256 = Encryption.getDefault(guid, guid, salt);

        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_KEY_HKDL_ENVIRONMENT, Context.MODE_PRIVATE).edit();
        // apply() writes asynchronously, and the stored value is whatever encryptOrNull returns.
        editor.putString(PREF_KEY, aes256.encryptOrNull(GsonInstrumentation.toJson(new Gson(),data)));
        editor.apply();
    }


}
