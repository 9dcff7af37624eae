package com.evtetec.dtss.unid;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides utility type methods that deal with common functions not
 * supplied by the Java core library. High-level functions include:
 * <ul>
 *     <li> Determining if Google Play is available. <br/>
 *     <pre>{@code
 *      Util.isGooglePlayAvailable(Context)
 *     }
 *     </pre>
 *     </li>
 *     <li> Getting the current calling application's name to use for
 *     auditing. <br/>
 *     <pre>{@code
 *      Util.getCallingAppName(Context)
 *     }
 *     </pre>
 *     </li>
 *     <li> Getting/generating a UNID install id. <br/>
 *     <pre>{@code
 *      Util.getUNIDInstallID(Context)
 *     }
 *     </pre>
 *     </li>
 *     <li> Getting the version of the SDK. <br/>
 *     <pre>{@code
 *      Util.getLibVersionName()
 *     }
 *     </pre>
 *     </li>
 *     <li> Getting the current device's connection type (e.g. Wi-Fi, LTE). <br/>
 *     <pre>{@code
 *      Util.getNetworkConnectionType(Context)
 *     }
 *     </pre>
 *     </li>
 *     <li> Making case-insensitive comparisons between two strings. <br/>
 *     <pre>{@code
 *      Util.compareIgnoreCase(String, String)
 *     }
 *     </pre>
 *     </li>
 * </ul>
 */
final class Util
{
    /** Default logging tag */
    private static final String TAG = "Util";

    /**
     * Digest used by sha256.
     */
    private static final String HASH_ALGORITHM = "SHA-256";

    /**
     * Only a SUCCESS result is cached. Once true it is never reset, and every other result is
     * queried again on each call.
     */
    private static AtomicBoolean IS_GOOGLE_PLAY_AVAILABLE = new AtomicBoolean(false);


    /** The name of the shared pref file that holds the OneId SDK version <br />
     * It contains {@link #SHARED_PREF_ONEID_VERSION_FIELD_NAME} */
    private static final String SHARED_PREF_ONEID_VERSION_FILE_NAME = "oneid_unid";
    /** The key for the stored OneId SDK version <br />
     * It is stored in {@link #SHARED_PREF_ONEID_VERSION_FILE_NAME} */
    private static final String SHARED_PREF_ONEID_VERSION_FIELD_NAME = "oneIdSdkVersion";

    /**
     * Returns true if the input values are equal, ignoring case sensitivity; false otherwise.
     * 
     * @param c1 String one to compare.
     * @param c2 String two to compare.
     * @return True if both strings are equal ignoring case, or both are null; false otherwise.
     */
    public static boolean compareIgnoreCase(final String c1, final String c2) {
        // Null equals only null. A non-null c1 against a null c2 gives false through
        // equalsIgnoreCase.
        if (c1 == null) {
            return (c2 == null);
        }

        return c1.equalsIgnoreCase(c2);
    }

    /**
     * Returns an advertising info object that encapsulates the
     * advertising ID and the limit ad tracking flag. <p>If Google Play is
     * available, the Google Play services advertising client will
     * be used to provide the advertisement identification. For the FireTV
     * devices, a system call will be made to the Amazon Settings object. If
     * no appropriate call can be made, then null will be return to the caller. </p>
     *
     * @param context The current calling application's context.
     * @return Returns the advertising ID and the limit ad tracking flag object.
     */
    public static AdvertisingIdClient.Info getAdvertisingId(final Context context) {
        // Google Play is checked first. The fire_tv branch runs only when Play is reported
        // unavailable.
        if (context == null) {
            return null;
        }
        // If context has google play services available, we can go grab
        // the ADID
        if (isGooglePlayAvailable(context)) {
            // Any of the three caught exceptions ends in null instead of propagating.
            try {
                return AdvertisingIdClient.getAdvertisingIdInfo(context);
            } catch (GooglePlayServicesNotAvailableException |
                    GooglePlayServicesRepairableException |
                    IOException ex) {
                // Advertising ID unavailable; fall through and return null
            }
        } else if (isFireTV(context)) {
            // Amazon devices
            ContentResolver contentResolver = context.getContentResolver();
            try {
                // getInt throws SettingNotFoundException when limit_ad_tracking is absent. In that
                // case the result is null, even if advertising_id exists.
                int limitAdTracking = Settings.Secure.getInt(contentResolver, "limit_ad_tracking");
                return new AdvertisingIdClient.Info(Settings.Secure.getString(contentResolver, "advertising_id"),
                        limitAdTracking != 0);
            } catch (Settings.SettingNotFoundException e) {
                // Setting missing; fall through and return null
            }
        }

        // Null covers a null context, missing sources and failures alike, so callers must handle
        // it on every path.
        return null;
    }

    /**
     * Returns the name of the calling application using the input Android context object.
     * If the {@link PackageManager#getApplicationInfo(String, int)} call fails,
     * then "(unknown)" is returned instead.
     *
     * @param context The Android context to use to access the {@link PackageManager}'s
     *                application info.
     * @return Returns the name of the application or "(unknown)" if the
     * application info could not be found.
     */
    public static String getCallingAppName(final Context context) {
        // A null context gives null, which differs from the "(unknown)" returned when the package
        // lookup fails.
        if (context == null) {
            return null;
        }

        // Get the package manger and current package name
        final PackageManager packMan = context.getPackageManager();
        final String packageName = context.getPackageName();

        // Get the application info and the application's package name
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packMan.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            final String msg = "Unable to get application name from package manager: " + e.getMessage();
        }

        // If no application info found, then we'll use "(unknown)" instead
        return (String) (applicationInfo == null ? "(unknown)" : packMan.getApplicationLabel(applicationInfo));
    }

    /** Returns the current date formatted as an RFC 1123 date, as used in HTTP headers */
    public static String getDateRFC1123() {
        final Calendar cal = Calendar.getInstance();
        // Locale.US keeps day and month names in English whatever the device locale. The GMT zone
        // makes z print "GMT", giving "EEE, dd MMM yyyy HH:mm:ss GMT".
        final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(cal.getTime());
    }

    /**
     * Gets the device’s {@link Locale#getISO3Language()} and {@link Locale#getISO3Country()},
     * formatted into <i>language</i>-<i>country</i> string as specified in ISO 639-2 and 3166, respectively.
     *
     * @return the <i>language</i>-<i>country</i> string the device is configured to use.
     */
    public static String getLanguageCountry() {
        String locale = null;

        try {
            final Locale local = Locale.getDefault();
            // Three-letter codes, so an English/United States locale gives "eng-USA". A locale
            // with no such code throws, and null is returned.
            locale = String.format("%s-%s", local.getISO3Language(), local.getISO3Country());

        } catch (final MissingResourceException e) {
            // Invalid language or country code; return null
        }

        return locale;
    }

    /**
     * Returns the library version name with the internal version code appended
     * to the end of the string.
     *
     * @return A string containing the library version name and the internal version code.
     */
    public static String getLibVersionName() {
        // Version name plus a separate code, giving "4.3.0-4".
        return "4.3.0" + "-" + Integer.toString(4);
    }

    /**
     * Returns the connection type of the current active network. If not able
     * to determine the connection type, then "none" will be returned.
     *
     * @param context The current calling context.
     * @return The connection type of the current active network. If not
     * able to determine the connection type, then "none" will be returned.
     */
    public static String getNetworkConnectionType(final Context context) {

        // context must not be null. There is no null check here, unlike getCallingAppName.
        final ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            // Active network info
            final NetworkInfo netInfo = cm.getActiveNetworkInfo();

            // If network info returned, then we will build the return string
            if (netInfo != null) {
                String connection = netInfo.getTypeName();
                // Type names are lowercased, so "WIFI" becomes "wifi", and a connecting mobile
                // network yields "mobile (connecting)".
                connection = connection == null ? "unknown" : connection.toLowerCase();

                // if connected
                if (netInfo.isConnected()) {
                    return connection;
                    // if connecting...
                } else if (netInfo.isConnectedOrConnecting()) {
                    return connection + " (connecting)";
                }

                return connection + " (disconnected)";
            }
        }

        // "none" covers both a missing ConnectivityManager and having no active network.
        return "none";
    }


    /**
     * Get OneID version from the SharedPrefs<br />
     * Returns null if no Preference value stored
     *
     * @param context The caller's context.
     * @return String oneIdSdkVersion
     */
    static String getOneIdSdkVersion(final Context context) {
        // This file is separate from UNID_PREFS. The result stays null until something stores the
        // version under this key.
        final SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_ONEID_VERSION_FILE_NAME, Context.MODE_PRIVATE);
        return (prefs != null? prefs.getString(SHARED_PREF_ONEID_VERSION_FIELD_NAME, null): null);
    }

    /**
     * Returns a unique installation id associated with the UNID call.
     *
     * @param ctxApp The caller's context.
     * @return The caller's installation ID.
     */
    public static String getUNIDInstallID(final Context ctxApp) {
        // Each call builds a new prefs wrapper, which reads the whole UNID_PREFS file. The first
        // call also generates and stores the id.
        return new UnauthenticatedIdPrefs(ctxApp).getInstallID();
    }

    /**
     * Returns true if the input permission is granted.
     * <p>
     * <b>Note:</b>
     * If the context is null or the permission is empty,
     * then this call will return false.
     * </p>
     *
     * @param appContext The context of the calling application.
     * @param permissionString The permission used to determine return value.
     * @return Returns true if the permission is granted, false otherwise.
     */
    public static boolean hasPermission(final Context appContext,
                                        final String permissionString) {
        // Short-circuits, so a null context or an empty permission never reaches
        // checkCallingOrSelfPermission.
        return (appContext != null && !TextUtils.isEmpty(permissionString) &&
                appContext.checkCallingOrSelfPermission(permissionString) ==
                        PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns true if the Android system has the {@code amazon.hardware.fire_tv} package
     * feature available; false otherwise.
     *
     * @param context The current calling context.
     * @return True if the Android system has the {@code amazon.hardware.fire_tv} package
     * feature available; false otherwise.
     */
    static boolean isFireTV(final Context context) {
        // context must not be null.
        return context.getPackageManager()
                .hasSystemFeature("amazon.hardware.fire_tv");
    }

    /**
     * Returns true if the current UI mode type reported by the {@link UiModeManager}
     * is {@link Configuration#UI_MODE_TYPE_TELEVISION}; false otherwise.
     *
     * @param context The current calling context.
     * @return True if the device is running in television UI mode; false otherwise.
     */
    static boolean isTV(final Context context) {
        // check if running on Android TV below
        final UiModeManager uiModeManager =
                (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null &&
                uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Returns true if Google Play is available, false otherwise. This method
     * attempts to determine if an active Google Play connection can be made by
     * checking the Google Play services availability result code.
     * Possible values that will return true are:
     * <ul>
     * <li>{@link ConnectionResult#SUCCESS}</li>
     * <li>{@link ConnectionResult#SERVICE_VERSION_UPDATE_REQUIRED}</li>
     * </ul>
     *
     * @param context The current calling context.
     * @return True if Google Play is available (i.e. a connection result of
     * {@link ConnectionResult#SUCCESS} or
     * {@link ConnectionResult#SERVICE_VERSION_UPDATE_REQUIRED} is returned); false otherwise.
     */
    public static boolean isGooglePlayAvailable(final Context context) {
        // A cached true returns before the null check, so a null context passes once SUCCESS has
        // been seen.
        if (IS_GOOGLE_PLAY_AVAILABLE.get()) {
            return true;
        }
        Objects.requireNonNull(context, "Android context required to determine GooglePlay available");
        int errorCode =  GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

        switch (errorCode) {
            case ConnectionResult.SUCCESS:
                IS_GOOGLE_PLAY_AVAILABLE.set(true);
                return true;

            // Counts as available but is not cached, so it is checked again on the next call.
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return true;

            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_INVALID:
            case ConnectionResult.SERVICE_UPDATING:
                return false;

            // Unknown codes are treated as unavailable.
            default:
                final String placeHolder = "Unrecognized ConnectionResult code: " + errorCode;
                //un-recognized code was returned, returning false.
                break;
        }
        return false;
    }

    /**
     * Returns a SHA-256 hashed string if the input string is not empty; null otherwise.
     *
     * @param input The string to be hashed.
     * @return The hashed value of the input string.
     */
    public static String sha256(final String input)
    {
        // Null or empty input gives null instead of a digest.
        if (TextUtils.isEmpty(input)) {
            return null;
        }

        try{
            final MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
            // Input is hashed as UTF-8 bytes. Java platforms must support both SHA-256 and UTF-8,
            // so the catch below is not expected to run.
            final byte[] result = digest.digest(input.getBytes("UTF-8"));

            final StringBuffer sb = new StringBuffer();

            for (final byte aResult : result) {
                // Masking with 0xff maps the signed byte to 0–255. For example, byte -1 gives "ff"
                // and byte 10 gives "a", padded to "0a". The result is always 64 lowercase hex
                // characters.
                final String hexValue = Integer.toHexString(aResult & 0xff);

                if (hexValue.length() == 1) {
                    sb.append('0');
                }

                sb.append(hexValue);
            }

            return sb.toString();
        } catch (final NoSuchAlgorithmException | UnsupportedEncodingException ex){
            // Hashing unavailable; return null
        }

        return null;
    }

    public static String trimAll(String s)
    {
        // Removes all whitespace, inner runs included, so " a b\n" becomes "ab". Null and empty
        // input are returned as given.
        return (s != null && !TextUtils.isEmpty(s))? s.replaceAll("\\s+",""):s;
    }
}
