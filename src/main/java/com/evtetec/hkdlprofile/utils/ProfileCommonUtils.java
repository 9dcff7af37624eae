/*
 * Static helpers for the hybrid web view and the profile preference store. getHybridWebConfig
 * picks a start URL for an entry point and records a page view for some entry points. It then
 * loads a config from a raw resource, sets every entry point to that URL, and inserts a locale
 * segment after the base path. The other methods read and write login status, portal token, avatar
 * and user profile in the "PREFERENCE_KEY_PROFILE" file, and signOut clears that state. hybridUrl
 * is shared static state: getHybridRoutingData fills it, and the generic web view entry reads it.
 */
package com.evtetec.hkdlprofile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.CookieManager;

import com.evtetec.hkdlprofile.HKDLHybridRoutingConfiguration;
import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices;
import com.evtetec.hkdlprofile.R;
import com.evtetec.hkdlprofile.WebViewClientHelper;
import com.evtetec.hkdlprofile.analytics.AnalyticsTracker;
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface;
import com.evtetec.hkdlprofile.apiHelper.HKDLHybridRoutingAPIInterface;
import com.evtetec.hkdlprofile.model.HKDLAvatar;
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;
import com.evtetec.hkdlprofile.model.HKDLUserProfile;
import com.evtetec.hkdlprofile.model.HybridAction;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.welvilin.ee.ra.rahybrid.model.EntryPointsConfig;
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

@Instrumented
public final class ProfileCommonUtils {

    public static final String TAG = ProfileCommonUtils.class.getSimpleName();
    /**
     * Stays empty until getHybridRoutingData succeeds. Until then the generic web view entry
     * resolves to the base URL plus "/".
     */
    private static String hybridUrl = "";
    private static HybridAction hybridAction;


    /**
     * Resolves the start URL from entryPt and writes it into every entry point of the loaded
     * config, overwriting the JSON's values. The locale segment is then inserted, so the result
     * depends on both the device locale and the current base path.
     */
    public static HybridWebConfig getHybridWebConfig(String entryPt, Context mContext, AnalyticsHelper analyticsHelper, HKDLProfileEnvironment hkdlProfileEnvironment) {
        String startUrl;

        // A switch on a String throws NullPointerException when entryPt is null.
        switch (entryPt) {
            case "REGISTRATION":
                startUrl = hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl() + "/registration";
                new AnalyticsTracker(analyticsHelper).trackPage(
                        "tools/login/createmyaccount");
                break;
            case "LOGIN":
                startUrl = hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl() + "/login";
                new AnalyticsTracker(analyticsHelper).trackPage(
                        "tools/login");
                break;
            case "PROFILE":
                ((HKDLProfileWebServices)mContext).setBottomNavigationBarVisibility(0);
                startUrl = hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl() + "/profile";
                new AnalyticsTracker(analyticsHelper).trackPage(
                        "tools/account/profile");
                break;
            case "FORGOT_PASSWORD":
                startUrl = hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl() + "/forget-password";
                new AnalyticsTracker(analyticsHelper).trackPage(
                        "tools/login/resetpassword");
                break;
            case "MA_CARD_REGISTRATION":
                startUrl = hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl() + "/profile/magic-access-cards/registration";
                break;
            case "HKDL_MINIGAME":
                startUrl = hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl() + "/campaign/quiz-game/app";
                break;
            case "HKDL_GENERIC_WEBVIEW":
                startUrl = hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl() + "/" + hybridUrl;
                break;
            case "CUSTOM_ENTRY":
                // Reads the static CUSTOM_URL as it stands at call time.
                startUrl = HKDLProfileWebServices.CUSTOM_URL;
                break;
            case "HOWTOPLAY_ENTRY":
                new AnalyticsTracker(analyticsHelper).trackPage(
                        "unknown/howtoplay");
                startUrl = "https://www.themepark.example/magic-access-members/page.html?uuid=891deff76cee44028e6e0e23a4b58891";
                break;
            case "HKDL_LOAD_HTML_WEB_ENTRY":
                // An empty start URL goes through the same loop and language step as every other
                // entry.
                startUrl = "";
                break;
            // Unknown names build the same URL and page view as PROFILE, but skip the cast and the
            // navigation-bar call.
            default:
                startUrl = hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl() + "/profile";
                new AnalyticsTracker(analyticsHelper).trackPage(
                        "tools/account/profile");
                break;
        }

        Gson gson = new Gson();
        HybridWebConfig config = null;
        // try-with-resources closes the reader even when parsing fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getResources().openRawResource(R.raw.hybridconfig)))) {
            config = GsonInstrumentation.fromJson(gson, reader, HybridWebConfig.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Every entry point receives the same startUrl, whatever the JSON gave it.
        for (int i = 0; i < config.getEntryPoints().size(); i++) {
            config.getEntryPoints().get(i).setStartUrl(startUrl);
        }

        // This must run after the start URLs are set, because it searches each start URL for the
        // base path.
        config = getConfigLanguageAppend(config, mContext);

        return config;
    }

    /**
     * Matches substrings of the lowercased Locale string. For example, zh_HK becomes "zh_hk",
     * which matches the first branch and gives "/zh-hk". "zh_cn" gives "/zh-cn", "ja_jp" gives
     * "/ja", and "en_us" gives "". The zh-hk test comes first, and a zh locale matching neither hk
     * nor cn falls through to "".
     */
    private static String getLanguageParam() {
        String currentLanguage = Locale.getDefault().toString().toLowerCase();

        if (currentLanguage.contains("zh") && currentLanguage.contains("hk"))
            return "/zh-hk";
        else if (currentLanguage.contains("zh") && currentLanguage.contains("cn"))
            return "/zh-cn";
        else if (currentLanguage.contains("ja"))
            return "/ja";
        else if (currentLanguage.contains("ko"))
            return "/ko";
        else
            return "";
    }

    /**
     * A null config is returned unchanged. Start URLs that don't contain the base path are left
     * alone.
     */
    private static HybridWebConfig getConfigLanguageAppend(HybridWebConfig config, Context mContext) {
        String basePath = new CommonUtils().getCurrentBasePath(mContext);
        if (config != null) {
            for (int i = 0; i < config.getEntryPoints().size(); i++) {
                String startUrl = config.getEntryPoints().get(i).getStartUrl();

                // insert the language segment right after the base path
                if (startUrl.contains(basePath)) {
                    StringBuilder modifiedUrl = new StringBuilder(startUrl);
                    // Only the first occurrence is used. With base path "B" and start URL
                    // "B/login" under a zh_HK locale, the URL becomes "B/zh-hk/login".
                    modifiedUrl.insert(modifiedUrl.indexOf(basePath) + basePath.length(), getLanguageParam());
                    config.getEntryPoints().get(i).setStartUrl(startUrl = modifiedUrl.toString());
                }
            }
        }
        return config;
    }


    /**
     * Reads false when the flag was never stored, or after signOut.
     */
    public static Boolean getLoginStatus(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("PREFERENCE_KEY_PROFILE", Context.MODE_PRIVATE);
        return settings.getBoolean("PREFERENCE_KEY_PROFILE_IS_LOGIN", false);
    }

    public static void setLoginStatus(Boolean status, Context mContext) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences("PREFERENCE_KEY_PROFILE", Context.MODE_PRIVATE).edit();
        editor.putBoolean("PREFERENCE_KEY_PROFILE_IS_LOGIN", status);
        editor.apply();
    }

    /**
     * Returns "" when no token has been stored.
     */
    public static String getPortalToken(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("PREFERENCE_KEY_PROFILE", Context.MODE_PRIVATE);
        String portalToken = settings.getString("PREFERENCE_KEY_PROFILE_PORTAL_TOKEN", "");

        return portalToken;
    }

    public static void storePortalToken(String token, Context mContext) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences("PREFERENCE_KEY_PROFILE", Context.MODE_PRIVATE).edit();
        editor.putString("PREFERENCE_KEY_PROFILE_PORTAL_TOKEN", token);
        editor.apply();
    }

    /**
     * Encrypted with the same arguments getHKDLAvatarObj uses, so the two must change together.
     */
    public static void StoreHKDLAvatarObj(HKDLAvatar hkdlAvatar, Context mContext) {
        String guid = "ENCRYPTION_KEY_PLACEHOLDER";
        byte[] salt = new byte[16];
        Encryption aes256 = Encryption.getDefault(guid, guid, salt);

        SharedPreferences.Editor editor = mContext.getSharedPreferences("PREFERENCE_KEY_PROFILE", Context.MODE_PRIVATE).edit();

        editor.putString("PREFERENCE_KEY_PROFILE_HKDL_AVATAR", aes256.encryptOrNull(GsonInstrumentation.toJson(new Gson(), hkdlAvatar)));
        editor.apply();
    }

    /**
     * Falls back to a fresh HKDLAvatar whenever parsing yields null, so callers get an object
     * rather than null.
     */
    public static HKDLAvatar getHKDLAvatarObj(Context mContext) {
        String guid = "ENCRYPTION_KEY_PLACEHOLDER";
        byte[] salt = new byte[16];
        Encryption aes256 = Encryption.getDefault(guid, guid, salt);

        SharedPreferences settings = mContext.getSharedPreferences("PREFERENCE_KEY_PROFILE", Context.MODE_PRIVATE);

        HKDLAvatar status = GsonInstrumentation.fromJson(new Gson(), aes256.decryptOrNull(settings.getString("PREFERENCE_KEY_PROFILE_HKDL_AVATAR", "")), HKDLAvatar.class);
        if (status != null) {
            return status;
        }
        return new HKDLAvatar();

    }

    /**
     * Unlike the avatar, the user profile is stored as plain JSON without encryption.
     */
    public static void StoreHKDLUserProfileObj(HKDLUserProfile hkdlAvatar, Context mContext) {


        SharedPreferences.Editor editor = mContext.getSharedPreferences("PREFERENCE_KEY_PROFILE", Context.MODE_PRIVATE).edit();

        editor.putString("PREFERENCE_KEY_PROFILE_USERPROFILE", GsonInstrumentation.toJson(new Gson(), hkdlAvatar));
        editor.apply();
    }

    /**
     * Like the avatar getter, this substitutes a new HKDLUserProfile when the parse gives null.
     */
    public static HKDLUserProfile getHKDLUserProfileObj(Context mContext) {

        SharedPreferences settings = mContext.getSharedPreferences("PREFERENCE_KEY_PROFILE", Context.MODE_PRIVATE);

        HKDLUserProfile status = GsonInstrumentation.fromJson(new Gson(), settings.getString("PREFERENCE_KEY_PROFILE_USERPROFILE", ""), HKDLUserProfile.class);
        if (status != null) {
            return status;
        }
        return new HKDLUserProfile();

    }


    /**
     * Passes the current base-path domain, the name "__p" and the portal token stored at call time
     * to init. A token saved after this call is not seen by the returned helper.
     */
    public static WebViewClientHelper getAuthWebViewClientHelper(Context mContext) {

        WebViewClientHelper clientHelper = new WebViewClientHelper();
        clientHelper.init(new CommonUtils().getCurrentBasePathDomain(mContext),"__p", getPortalToken(mContext));

        return clientHelper;
    }


    public static void signOut(Context mContext, HKDLDAPICallInterface callback) {
        // Clears four separate preference files, including "PREFERENCE_KEY_PROFILE", which holds
        // the login flag, token, avatar and user profile entries.
        mContext.getSharedPreferences("PREFERENCE_KEY_PROFILE", Context.MODE_PRIVATE).edit().clear().apply();
        mContext.getSharedPreferences("PREFERENCE_KEY_PROFILE_TOKEN", Context.MODE_PRIVATE).edit().clear().apply();
        mContext.getSharedPreferences("PREFERENCE_KEY_PROFILE_HKDL_AVATAR", Context.MODE_PRIVATE).edit().clear().apply();
        mContext.getSharedPreferences("PREF_KEY_ESTAMP", Context.MODE_PRIVATE).edit().clear().apply();
        // The flag is written after the clear, so the profile file ends up holding an explicit
        // false.
        setLoginStatus(false, mContext);

        CookieManager cookieManager = CookieManager.getInstance();

        // Removes every WebView cookie, not only those for the profile domain.
        cookieManager.removeAllCookie();

        // Success is reported unconditionally, and there is no failure path. The static hybridUrl
        // and hybridAction are not reset.
        callback.onSuccess("signOut success ");
    }


    /**
     * Builds the header-style map sent with login. Oversized values become "" instead of being
     * truncated.
     */
    public Map<String, String> getDeviceDataForLoginParamHashMap(Context mContext) {

        Map<String, String> message = new HashMap<>();

        String xPlatformVersion =Build.VERSION.RELEASE;
        // Platform versions longer than six characters are replaced with "".
        if (xPlatformVersion.length() > 6) {
            xPlatformVersion = "";
        }

        PackageInfo pInfo = null;
        try {
            pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String xVersion = pInfo != null && pInfo.versionName != null ? pInfo.versionName : "";
        // Dashes are removed first, then anything other than digits and dots. For example,
        // "1.2.3-beta" becomes "1.2.3", while "10.12.3" is seven characters and is cleared below.
        // A missing package or null versionName also yields "".
        xVersion = xVersion.replace("-", "").replaceAll("[^0-9.]", "");

        if (xVersion.length() > 6) {
            xVersion = "";
        }

        // A new random UUID is generated on every call, so this value differs between calls.
        String xPushToken = UUID.randomUUID().toString();
        if (xPushToken.length() > 255) {
            xPushToken = "";
        }

        message.put("X-Platform","ANDROID");
        message.put("X-Platform-Version", xPlatformVersion);
        message.put("X-App-Version", xVersion);
        message.put("user-agent", "DisneyRAWebView/Android");

        message.put("X-Push-Token", xPushToken);
        message.put("X-Platform-Identifier", "ANDROID");

        return message;
    }

    /**
     * Starts an asynchronous routing lookup for "minigame". Success stores the action and its
     * path_en in the statics read by the generic web view entry. Failure is ignored, so earlier
     * values remain.
     */
    public void getHybridRoutingData(Context mContext) {
        HKDLHybridRoutingConfiguration hybridRoutingConfiguration = new HKDLHybridRoutingConfiguration();
        hybridRoutingConfiguration.getHybridRoutingData(mContext.getApplicationContext(), "minigame", new HKDLHybridRoutingAPIInterface() {
            @Override
            public void onSuccess(HybridAction hybridAction) {
                ProfileCommonUtils.hybridAction = hybridAction;
                ProfileCommonUtils.hybridUrl = hybridAction.path_en;
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

}
