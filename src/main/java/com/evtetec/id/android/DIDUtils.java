package com.evtetec.id.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Helpers of the SDK: empty checks, lenient reads of JSON values (a missing or null key reads as
 * null, false, 0 or -1) and the ISO 8601 times that the guest controller writes in its tokens.
 */
@DIDInternalElement
public final class DIDUtils {
    private static final String ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String[] ISO_8601_READ_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ"};

    private DIDUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(JSONObject value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(JSONArray value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(Object value) {
        return value == null;
    }

    /** True when json holds key with a non-null value. */
    public static boolean hasKey(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key);
    }

    public static String getString(JSONObject json, String key) {
        return hasKey(json, key) ? json.optString(key) : null;
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return hasKey(json, key) && json.optBoolean(key);
    }

    public static int getInt(JSONObject json, String key) {
        return hasKey(json, key) ? json.optInt(key) : 0;
    }

    public static long getLong(JSONObject json, String key) {
        return hasKey(json, key) ? json.optLong(key, -1) : -1;
    }

    /** Epoch milliseconds of an ISO 8601 time, or -1 for none or one that does not parse. */
    public static long toUnixTime(String isoTime) {
        if (isNullOrEmpty(isoTime)) {
            return -1;
        }
        String time = isoTime.endsWith("Z") ? isoTime.substring(0, isoTime.length() - 1) + "+00:00" : isoTime;
        for (String format : ISO_8601_READ_FORMATS) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(time).getTime();
            } catch (ParseException | IllegalArgumentException e) {
                // try the next form
            }
        }
        return -1;
    }

    /** The UTC ISO 8601 time of epoch milliseconds, e.g. 0 gives 1970-01-01T00:00:00.000Z. */
    public static String toISO8601Time(long unixTime) {
        SimpleDateFormat format = new SimpleDateFormat(ISO_8601_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(unixTime));
    }

    /** False for no context or an activity that is finishing or destroyed. */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static String stackTrace(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /** The non-empty parts joined by ": ". */
    public static String concatenateDIDMessageParts(String... parts) {
        StringBuilder message = new StringBuilder();
        for (String part : parts) {
            if (!isNullOrEmpty(part)) {
                if (message.length() > 0) {
                    message.append(": ");
                }
                message.append(part);
            }
        }
        return message.toString();
    }
}
