package com.evtetec.id.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.evtetec.id.android.constants.DIDErrorCode;
import com.evtetec.id.android.constants.DIDRequestCode;
import com.evtetec.id.android.constants.DIDResponseCode;
import com.evtetec.id.android.log.DIDInstrumented;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Miscellaneous utility methods used by the web service platform.
 */
public final class DIDWebUtils {

    /**
     * URL query parameter marking a URL that should be opened outside of the app.
     */
    private static final String DIDTARGET_EXTERNAL = "didtarget=external";

    private static final String TAG = DIDWebUtils.class.getSimpleName();

    /**
     * Determines the current network connection type.
     *
     * @param cm An instance of {@link ConnectivityManager}.
     * @return The lower-case network type name, suffixed with " (connecting)" or " (disconnected)" when not
     * connected, or "none" if there is no active network.
     */
    @DIDInstrumented
    public static String determineConnectionType(ConnectivityManager cm) {

        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            if(networkInfo != null) {
                String type = networkInfo.getTypeName();
                // Locale.US keeps lowercasing independent of the device locale. A null type name
                // is reported as "unknown".
                type = (type == null) ? "unknown" : type.toLowerCase(Locale.US);
                // This must be checked before isConnectedOrConnecting(), which is also true for a
                // connected network.
                if(networkInfo.isConnected()) {
                    return type;
                }

                if(networkInfo.isConnectedOrConnecting()) {
                    return type + " (connecting)";
                }

                return type + " (disconnected)";
            }
        }

        // Both a null manager and no active network give "none".
        return "none";
    }

    @DIDInstrumented
    public static String determineConnectionType(Context context) {
        // Unlike isConnected(Context), this has no null check, so the context must be non-null.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return determineConnectionType(connectivityManager);
    }

    /**
     * Indicates whether a specified URL is marked for an external target. If so, the marker is removed
     * and the URL is opened in an external viewer.
     *
     * @param context A Context object that indicates the current context of the request.
     * @param url     The target URL.
     * @return <code>true</code> if the URL was opened externally, otherwise <code>false</code>.
     */
    @DIDInstrumented
    public static boolean externalTargetUrl(Context context, String url) {
        // A null or empty URL is never opened and yields false.
        if (!DIDUtils.isNullOrEmpty(url)) {
            // The first alternative removes "&" plus the marker when another parameter or the end
            // follows, keeping the next "&"; the second removes the marker plus its trailing "&".
            // For example "a?x=1&didtarget=external&y=2" becomes "a?x=1&y=2", and
            // "a?didtarget=external&x=1" becomes "a?x=1".
            Pattern pattern = Pattern.compile("&" + DIDTARGET_EXTERNAL + "?(?=&|$)|" + DIDTARGET_EXTERNAL + "?(&|$)");
            Matcher matcher = pattern.matcher(url);

            // Target is marked external: launch an external viewer to display the URL.
            if (matcher.find()) {
                // Only the first occurrence of the marker is stripped before the URL is handed to
                // the viewer.
                url = matcher.replaceFirst("");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
                // makes Android throw, so the flag is added only in that case.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // If no installed app can handle the URL, the exception is logged and false is
                // returned so the caller can handle the URL itself.
                try {
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    DIDLogger.logException(TAG, e);
                }
            }
        }

        return false;
    }

    /**
     * Reads every declared field as a static int; fields for which getInt(null) throws are skipped
     * silently. When two fields share a value, the one read later wins, so later classes in the
     * array override earlier ones.
     */
    private static Map<Integer, String> getMapByPropertyReflection(Class[] classes) {
        Map<Integer, String> map = new HashMap<>();

        for(Class<?> clazz : classes) {
            Field[] fields = clazz.getDeclaredFields();
            for(Field field : fields) {
                try {
                    map.put(field.getInt(null), field.getName());
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        // The result is read-only, because these maps are shared static lookups.
        return Collections.unmodifiableMap(map);
    }

    /**
     * Map used to map integer result codes to strings for logging.
     */
    private static final Map<Integer, String> resultCodeMap;

    static {
        resultCodeMap = getMapByPropertyReflection(
                new Class[] {
                        DIDResponseCode.class,
                        DIDErrorCode.class
                }
        );
    }

    /**
     * Get a human-readable string from an integer result code.
     *
     * @param resultCode An integer response code.
     * @return The response code as a string.
     */
    @DIDInstrumented
    public static String getResultCodeStr(int resultCode) {
        String resultCodeStr = resultCodeMap.get(resultCode);
        // Codes with no matching field fall back to their decimal text, so this never returns
        // null.
        resultCodeStr = resultCodeStr == null ? String.valueOf(resultCode) : resultCodeStr;

        return resultCodeStr;
    }

    /**
     * Map used to map integer request codes to strings for logging.
     */
    private static final Map<Integer, String> requestCodeMap;

    static {
        requestCodeMap = getMapByPropertyReflection(
                new Class[]{
                        DIDRequestCode.class
                }
        );
    }

    /**
     * Get a human-readable string from an integer request code.
     *
     * @param requestCode An integer request code.
     * @return The request code as a string.
     */
    @DIDInstrumented
    public static String getRequestCodeStr(int requestCode) {
        String requestCodeStr = requestCodeMap.get(requestCode);
        requestCodeStr = requestCodeStr == null ? String.valueOf(requestCode) : requestCodeStr;

        return requestCodeStr;
    }

    /**
     * Gets the SDK version string.
     *
     * @return The version string.
     */
    @DIDInstrumented
    public static String getVersion() {
        return "3.29.1";
    }

    /**
     * Gets the SDK version code.
     *
     * @return The version code.
     */
    @DIDInstrumented
    public static int getVersionCode() {
        return 202481939;
    }

    /**
     * Indicates whether the user's authentication is required for the specified request.
     *
     * @param requestCode An integer indicating the request code.
     * @return <code>true</code> if user authentication is required, otherwise <code>false</code>.
     */
    @DIDInstrumented
    public static boolean isAuthRequired(int requestCode) {
        // Only these three request codes require authentication; every other code returns false.
        return (258 == requestCode ||
                262 == requestCode ||
                516 == requestCode);
    }

    /**
     * Returns true if an active network is connected, false otherwise.
     *
     * @param cm provided Connectivity Manager
     * @return boolean {@code true} if connected, otherwise {@code false}.
     */
    @DIDInstrumented
    public static boolean isConnected(ConnectivityManager cm) {
        if (cm == null) {
            return false;
        }

        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Returns true if an active network is connected, false otherwise.
     *
     * @param context the application context
     * @return boolean {@code true} if connected, otherwise {@code false}.
     */
    @DIDInstrumented
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }

        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return isConnected(cm);
    }

    /**
     * Indicates whether the request being processed is a silent request.
     *
     * @param requestCode An integer indicating the request code.
     * @return <code>true</code> if silent is requested, otherwise <code>false</code>.
     */
    @DIDInstrumented
    public static boolean isSilentRequest(int requestCode) {
        return requestCode == 513;
    }

    /**
     * Sends a network error response for the failed request through the session delegate manager.
     *
     * @param context Application context
     * @param request Failed request
     */
    @DIDInstrumented
    public static void reportNetworkError(Context context, DIDRequest request) {
        DIDResponse response = new DIDResponse(DIDResponseCode.RESPONSE_NETWORK_ERROR, request, new DIDException(7));
        DIDSessionDelegateManager.getInstance().sendResponse(context, response);
    }
}
