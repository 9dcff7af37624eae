/*
 * Reads and writes one private preferences file named after the package, reopening it through the
 * given context on each call. Plain values go straight to SharedPreferences. Objects become JSON
 * text and back through one shared Gson instance. The encrypted variants pass that text through
 * EncryptionDecryptionHandlerImpl.INSTANCE before storing and after reading. Writes use apply(),
 * so they reach memory at once and disk later.
 */
package com.evtetec.wdpro.commons.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.wdpro.commons.security.EncryptionDecryptionHandlerImpl;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's default shared preferences: plain values, objects stored as JSON, and strings or
 * objects stored encrypted.
 */
public final class SharedPreferenceUtility {

    /**
     * Gson instances are thread-safe, so every call shares this one.
     */
    private static final Gson GSON = new Gson();

    private SharedPreferenceUtility() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        // For package a.b the file is a.b_preferences; because each call uses the same name, every
        // method sees the same store.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, CharSequence value) {
        // A null value is stored as null, which SharedPreferences treats as removing the key.
        getSharedPreferences(context).edit().putString(key, value == null ? null : value.toString()).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // Like the other typed getters, this throws ClassCastException if the key holds a value of
        // another type.
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        getSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getSharedPreferences(context).edit().remove(key).apply();
    }

    /**
     * The object stored as JSON under the key; when there is none, the default JSON read the same
     * way (null when that is null too).
     */
    public static <T> T getObject(Context context, String key, String defaultJson, Type type) {
        return fromJson(getString(context, key, defaultJson), type);
    }

    public static <T> void putObject(Context context, String key, T value, Type type) {
        // Gson writes a null value as the text null, so the key is kept and getObject later reads
        // back null.
        putString(context, key, GSON.toJson(value, type));
    }

    public static void putStringAsEncrypted(Context context, String key, String value) {
        putString(context, key, value == null ? null : EncryptionDecryptionHandlerImpl.INSTANCE.encryptSting(value));
    }

    public static String getDecryptedString(Context context, String key, String defaultValue) {
        // Reading with a null default tells a missing key from a stored one: only stored text is
        // decrypted, and defaultValue comes back as plain text, untouched.
        String encrypted = getString(context, key, null);
        return encrypted == null ? defaultValue : EncryptionDecryptionHandlerImpl.INSTANCE.decryptString(encrypted);
    }

    public static <T> void putObjectAsEncrypted(Context context, String key, T value, Type type) {
        putStringAsEncrypted(context, key, GSON.toJson(value, type));
    }

    public static <T> T getDecryptedObject(Context context, String key, String defaultJson, Type type) {
        // The default JSON is therefore plain text, not encrypted text.
        return fromJson(getDecryptedString(context, key, defaultJson), type);
    }

    private static <T> T fromJson(String json, Type type) {
        return json == null ? null : GSON.<T>fromJson(json, type);
    }
}
