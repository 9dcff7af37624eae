/*
 * Loads two JSON resources that map an environment name to its settings, one for the default hosts
 * and one for the alternative. It then combines the entries for the configured environment name
 * into an HKDLEnvironmentWrapper. Both maps are parsed once during construction, after the
 * Settings constructor has run.
 */
package com.evtetec.wdpro.hkdl.settings;

import android.content.Context;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.park.settings.Environment;
import com.evtetec.wdpro.park.settings.Settings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class HKDLSettings extends Settings {

    private Map<String, HKDLEnvironment> defaultEnvironmentMap;
    private Map<String, HKDLEnvironment> alternativeEnvironmentMap;
    private DisneyLocale locale;

    @Inject
    public HKDLSettings(final Context context,
                        final DisneyLocale locale) {
        super(context, locale);
        this.locale = locale;
        init(context);
    }

    @Override
    public Environment getEnvironment() {
        // Builds a new wrapper on every call, so a host selection made on one returned object does
        // not carry over to another.
        return new HKDLEnvironmentWrapper(
                createDefaultEnvironment(),
                createAlternativeEnvironment()
                );
    }

    private void init(Context context) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type, letting Gson build
        // HKDLEnvironment values instead of untyped maps.
        Type mapType = new TypeToken<HashMap<String, HKDLEnvironment>>() {
        }.getType();
        Reader defaultReader = readFile(context, R.raw.environments);
        // The finally block closes the reader even when parsing throws.
        try {
            defaultEnvironmentMap = gson.fromJson(defaultReader, mapType);
        } finally {
            closeQuietly(defaultReader);
        }
        Reader alternativeReader = readFile(context, R.raw.alternative_environments);
        try {
            alternativeEnvironmentMap = gson.fromJson(alternativeReader, mapType);
        } finally {
            closeQuietly(alternativeReader);
        }
    }

    private static void closeQuietly(Reader reader) {
        try {
            reader.close();
        } catch (IOException ignored) {
            // Nothing more can be done if closing fails.
        }
    }

    private Reader readFile(Context context, int resId) {
        InputStream inputStream = context.getResources().openRawResource(resId);
        // Decodes as UTF-8 explicitly instead of relying on the platform's default charset.
        return new InputStreamReader(inputStream, Charset.forName("UTF-8"));
    }

    private HKDLEnvironment createDefaultEnvironment() {
        // Looks up by the config's selected environment name; a name absent from the map passes
        // null to the HKDLEnvironment constructor.
        return new HKDLEnvironment(defaultEnvironmentMap.get(getConfig().getSelectedEnvironment()), locale);
    }

    private HKDLEnvironment createAlternativeEnvironment() {
        return new HKDLEnvironment(alternativeEnvironmentMap.get(getConfig().getSelectedEnvironment()), locale);
    }
}
