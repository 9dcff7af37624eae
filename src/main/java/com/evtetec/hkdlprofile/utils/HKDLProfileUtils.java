/*
 * Static helpers for the profile module. They build device headers for login, and they store and
 * read the portal token, user profile and avatar through encrypted preferences in the
 * PREFERENCE_KEY_PROFILE store. They also build web view start URLs from the current environment's
 * base URL plus a language segment taken from the system locale. Before reading the token, profile
 * or avatar, each getter asks the shared ProfileInfoUseCase whether a migration is running; if so
 * it answers from the use case's cached values, otherwise it calls handleMigration and then reads
 * storage. signOut wipes that preference file and the web view cookies, and isLoggedIn only tests
 * for the token key there.
 */
package com.evtetec.hkdlprofile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evtetec.hkdlcore.analytics.AnalyticsTracker;
import com.evtetec.hkdlprofile.R;
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface;
import com.evtetec.hkdlprofile.domain.ProfileInfoUseCase;
import com.evtetec.hkdlprofile.model.HKDLAvatar;
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironmentKt;
import com.evtetec.hkdlprofile.model.HKDLUserProfile;
import com.evtetec.hkdlprofile.model.HybridAction;
import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.welvilin.ee.ra.rahybrid.model.EntryPointsConfig;
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

@Instrumented
public final class HKDLProfileUtils {

    public static final String TAG = "HKDLProfileUtils";
    public static final String PREF_KEY = "HKDL_PROFILE_PREF_KEY";

    /**
     * One instance is shared by every static call, so all the getters see the same migration
     * state.
     */
    static ProfileInfoUseCase infoUseCase = new ProfileInfoUseCase();

    public static final String PREFERENCE_KEY_HKDL_ENVIRONMENT = "PREFERENCE_KEY_HKDL_ENVIRONMENT";
    private static String hybridUrl = "";

    private static HybridAction hybridAction;

    /**
     * Returns a new map of six header entries on each call; X-Push-Token is a fresh random UUID
     * every time, so it differs between calls.
     */
    public Map<String, String> getDeviceDataForLoginParamHashMap(Context context) {
        LogInstrumentation.d(TAG, "getDeviceDataForLoginParamHashMap: ");
        String H_PLATFORM = "X-Platform";
        String H_PLATFORM_VALUE = "ANDROID";

        String H_PLATFORM_VERSION = "X-Platform-Version";
        String H_PLATFORM_VERSION_VALUE = Build.VERSION.RELEASE;// "8.1.0"
        LogInstrumentation.d(TAG, "getDeviceDataForLoginParamHashMap: xPlatformVersion "+H_PLATFORM_VERSION_VALUE);
        // Android release strings longer than six characters are sent as an empty value: "8.1.0"
        // (five characters) is kept, while a seven-character release is blanked.
        if(H_PLATFORM_VERSION_VALUE.length()>6) {
            LogInstrumentation.e(TAG,"getDeviceDataForLoginParamHashMap: xPlatformVersion.length() > 11");
            H_PLATFORM_VERSION_VALUE = "";
        }

        PackageInfo packageInfo = null;
        // If the package lookup fails, the stack trace is printed and the app version stays empty,
        // so the call still returns headers.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String H_APP_VERSION_VALUE = "";
        if(packageInfo != null){
            H_APP_VERSION_VALUE = packageInfo.versionName;
        }
        String H_APP_VERSION = "X-App-Version";
        // versionName may be null, so that case becomes empty; hyphens are removed first, e.g.
        // "1.2.3-beta" becomes "1.2.3beta".
        H_APP_VERSION_VALUE = H_APP_VERSION_VALUE != null ? H_APP_VERSION_VALUE.replace("-", "") : "";

        // Only digits and dots survive, so "1.2.3beta" becomes "1.2.3" (five characters, kept); a
        // longer result such as "10.12.30" is sent empty.
        H_APP_VERSION_VALUE = H_APP_VERSION_VALUE.replaceAll("[^0-9.]", "");
        if(H_APP_VERSION_VALUE.length() > 6) {
            LogInstrumentation.e(TAG,"getDeviceDataForLoginParamHashMap: xAppVersion.length()>6");
            H_APP_VERSION_VALUE = "";
        }

        String H_USER_AGENT = "user-agent";
        String H_USER_AGENT_VALUE = "DisneyRAWebView/Android";

        String H_PUSH_TOKEN = "X-Push-Token";
        String H_PUSH_TOKEN_VALUE = UUID.randomUUID().toString();
        if(H_PUSH_TOKEN_VALUE.length() > 255) {
            LogInstrumentation.e(TAG,"getDeviceDataForLoginParamHashMap: xPushToken.length()>255");
            H_PUSH_TOKEN_VALUE = "";
        }
        String H_PLATFORM_IDENTIFIER = "X-Platform-Identifier";
        String H_PLATFORM_IDENTIFIER_VALUE = "ANDROID";

        Map<String,String> headers = new HashMap<>();
        headers.put(H_PLATFORM, H_PLATFORM_VALUE);
        headers.put(H_PLATFORM_VERSION, H_PLATFORM_VERSION_VALUE);
        headers.put(H_APP_VERSION, H_APP_VERSION_VALUE);
        headers.put(H_USER_AGENT, H_USER_AGENT_VALUE);
        headers.put(H_PUSH_TOKEN, H_PUSH_TOKEN_VALUE);
        headers.put(H_PLATFORM_IDENTIFIER, H_PLATFORM_IDENTIFIER_VALUE);

        LogInstrumentation.d(TAG, "getDeviceDataForLoginParamHashMap: "+headers.toString());
        return headers;
    }
    /**
     * isLoggedIn later checks for this same key in the same store, and signOut clears it.
     */
    public static void storePortalToken(String portalToken, Context context){
        EncryptedSharedPreferenceKt.saveEncryptedToSharedPreference(
                context,
                "PREFERENCE_KEY_PROFILE",
                "PREFERENCE_KEY_PROFILE_PORTAL_TOKEN",
                portalToken);
    }
    public static String getPortalToken(Context context){
        // During a migration the cached token is returned and storage is not read; handleMigration
        // runs only on the other path, before the decrypted read.
        if (infoUseCase.isMigrating()) {
            return infoUseCase.getMigrationCachedPortalToken();
        }
        infoUseCase.handleMigration(context);

        // The decrypted value is returned as is, with none of the empty-object fallback the
        // profile and avatar getters apply.
        return EncryptedSharedPreferenceKt.getDecryptedFromSharedPreference(
                context,
                "PREFERENCE_KEY_PROFILE",
                "PREFERENCE_KEY_PROFILE_PORTAL_TOKEN",
                String.class);
    }
    /**
     * A null callInterface is allowed; success is reported only when one is given, and only after
     * the preferences and cookies are cleared.
     */
    public static void signOut(Context context, HKDLDAPICallInterface callInterface){
        LogInstrumentation.d(TAG,"services signOut");

        //clear all data
        SharedPreferences preferences = context.getSharedPreferences("PREFERENCE_KEY_PROFILE",
                Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an isLoggedIn call made right after already sees no token.
        preferences.edit().clear().apply();

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        if(callInterface != null)callInterface.onSuccess("signOut success ");
    }
    public static void storeHKDLUserProfileObj(HKDLUserProfile hkdlUserProfile, Context context){
        EncryptedSharedPreferenceKt.saveEncryptedToSharedPreference(
                context,
                "PREFERENCE_KEY_PROFILE",
                "PREFERENCE_KEY_PROFILE_USERPROFILE",
                hkdlUserProfile);
    }

    /**
     * Returns null for a null input; otherwise form-encodes with UTF-8, so "a b/c" becomes
     * "a+b%2Fc", with spaces as plus signs rather than %20.
     */
    public static String urlEncode(String originalUrl) {
        String encodedUrl = null;

        if (originalUrl != null) {
            try {
                encodedUrl = URLEncoder.encode(originalUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // unsupported encoding: return null
            }
        }

        return encodedUrl;
    }
    /**
     * Never returns null: both the cached profile during a migration and the decrypted stored
     * profile are replaced by a new empty HKDLUserProfile when missing.
     */
    public static HKDLUserProfile getHKDLUserProfileObj(Context context){
        if (infoUseCase.isMigrating()) {
            HKDLUserProfile cachedUserProfile =  infoUseCase.getMigrationCachedProfileObj();
            if (cachedUserProfile == null) {
                cachedUserProfile = new HKDLUserProfile();
            }
            return cachedUserProfile;
        }
        infoUseCase.handleMigration(context);
        HKDLUserProfile hkdlUserProfile= EncryptedSharedPreferenceKt.getDecryptedFromSharedPreference(
                context,
                "PREFERENCE_KEY_PROFILE",
                "PREFERENCE_KEY_PROFILE_USERPROFILE",
                HKDLUserProfile.class);
        if (hkdlUserProfile == null){
            hkdlUserProfile = new HKDLUserProfile();
        }
        return hkdlUserProfile;
    }
    /**
     * Same flow as getHKDLUserProfileObj but for the avatar key, again returning an empty
     * HKDLAvatar instead of null.
     */
    public static HKDLAvatar getHKDLAvatarObj(Context context){
        if (infoUseCase.isMigrating()) {
            HKDLAvatar cachedAvatar = infoUseCase.getMigrationCachedAvatar();
            if (cachedAvatar == null) {
                cachedAvatar = new HKDLAvatar();
            }
            return cachedAvatar;
        }
        infoUseCase.handleMigration(context);
        HKDLAvatar hkdlAvatar = EncryptedSharedPreferenceKt.getDecryptedFromSharedPreference(
                context,
                "PREFERENCE_KEY_PROFILE",
                "PREFERENCE_KEY_PROFILE_HKDL_AVATAR",
                HKDLAvatar.class);
        if (hkdlAvatar == null){
            hkdlAvatar = new HKDLAvatar();
        }
        return hkdlAvatar;
    }
    /**
     * Tests only whether the token key exists in the PREFERENCE_KEY_PROFILE file; it neither
     * decrypts the value nor checks the migration state that getPortalToken uses.
     */
    public static Boolean isLoggedIn(Context ctx){
        SharedPreferences preferences = ctx.getSharedPreferences("PREFERENCE_KEY_PROFILE",
                Context.MODE_PRIVATE);
        return preferences.contains("PREFERENCE_KEY_PROFILE_PORTAL_TOKEN");
    }
    public static void storeHKDLAvatarObj(HKDLAvatar hkdlDAvatar, Context context) {
        EncryptedSharedPreferenceKt.saveEncryptedToSharedPreference(
                context,
                "PREFERENCE_KEY_PROFILE",
                "PREFERENCE_KEY_PROFILE_HKDL_AVATAR",
                hkdlDAvatar);
    }

    /**
     * Parses the bundled hybridconfig JSON into a HybridWebConfig, picks one start URL from
     * entryPointType, writes it into every entry point, then adds the locale segment.
     * entryPointType must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    public static HybridWebConfig getHybridWebConfig(String entryPointType, Context applicationCtx, AnalyticsHelper hkdlAnalyticsHelper) {
        InputStream inputStream = applicationCtx.getResources().openRawResource(R.raw.hybridconfig);
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        String start_url = "";
        HKDLProfileEnvironment environment = HKDLProfileEnvironmentKt.hkdlProfileEnvironment(applicationCtx);

        // Only LOGIN, REGISTRATION, FORGOT_PASSWORD, PROFILE, HOWTOPLAY_ENTRY and the default
        // record an analytics page view; the other cases record none.
        switch (entryPointType) {
            case "LOGIN":
                start_url = environment.getHKDLProfileWebViewBaseUrl() + "/login";
                new AnalyticsTracker(hkdlAnalyticsHelper).trackPage("tools/login");
                break;
            case "REGISTRATION":
                start_url = environment.getHKDLProfileWebViewBaseUrl() + "/registration";
                new AnalyticsTracker(hkdlAnalyticsHelper).trackPage("tools/login/createmyaccount");
                break;
            case "FORGOT_PASSWORD":
                start_url = environment.getHKDLProfileWebViewBaseUrl() + "/forget-password";
                new AnalyticsTracker(hkdlAnalyticsHelper).trackPage("tools/login/resetpassword");
                break;
            // The context is cast to HKDLProfileWebServices to show the bottom navigation bar, so
            // reaching this case with any other context type throws ClassCastException.
            case "PROFILE":
                ((HKDLProfileWebServices) applicationCtx).setBottomNavigationBarVisibility(View.VISIBLE);
                start_url = environment.getHKDLProfileWebViewBaseUrl() + "/profile";
                new AnalyticsTracker(hkdlAnalyticsHelper).trackPage("tools/account/profile");
                break;
            case "MA_CARD_REGISTRATION":
                start_url = environment.getHKDLProfileWebViewBaseUrl() + "/profile/magic-access-cards/registration";
                break;
            case "CUSTOM_ENTRY":
                // CUSTOM_URL and the fixed how-to-play URL are not built from the base path, so
                // the language step alters them only if they happen to contain that base.
                start_url = HKDLProfileWebServices.CUSTOM_URL;
                break;
            case "HOWTOPLAY_ENTRY":
                start_url = "https://www.hongkongdisneyland.com/magic-access-members/page.html?uuid=891deff76cee44028e6e0e23a4b58891";
                new AnalyticsTracker(hkdlAnalyticsHelper).trackPage("unknown/howtoplay");
                break;
            case "HKDL_LOAD_HTML_WEB_ENTRY":
                // An empty start URL cannot contain a non-empty base path, so the language step
                // leaves it empty.
                start_url = "";

                break;
            case "HKDL_GENERIC_WEBVIEW":
                // hybridUrl starts as an empty string, and while it stays empty this yields the
                // base URL followed by a lone slash.
                start_url = environment.getHKDLProfileWebViewBaseUrl() + "/" + hybridUrl;
                break;
            case "HKDL_MINIGAME":
                start_url = environment.getHKDLProfileWebViewBaseUrl() + "/campaign/quiz-game/app";
                break;
            // Unknown types fall back to the profile URL and profile page view, but without the
            // bottom-bar change that the PROFILE case makes.
            default:
                start_url = environment.getHKDLProfileWebViewBaseUrl() + "/profile";
                new AnalyticsTracker(hkdlAnalyticsHelper).trackPage("tools/account/profile");

        }

        Gson gson = new Gson();
        HybridWebConfig hybridWebConfig = GsonInstrumentation.fromJson(gson, br, HybridWebConfig.class);
        // The reader is closed only after Gson has consumed it; closing it also closes the raw
        // resource stream, and a close failure is only printed.
        try {
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Every entry point gets the same chosen URL, overwriting whatever start URL the JSON
        // held.
        for (int i = 0; i < hybridWebConfig.getEntryPoints().size(); i++) {
            hybridWebConfig.getEntryPoints().get(i).setStartUrl(start_url);
            LogInstrumentation.d(TAG, "getStartUrl " + hybridWebConfig.getEntryPoints().get(i).getStartUrl());
        }
        // For example, base B with LOGIN and a Japanese system locale ends as B + "/ja/login".
        hybridWebConfig = getConfigLanguageAppend(hybridWebConfig, applicationCtx);
        return hybridWebConfig;
    }
    /**
     * Gives "" when getLocale finds no mapping, otherwise a slash plus the code, e.g. "/zh-hk".
     */
    private static String getLanguageParam() {
        if (getLocale() == "") {
            return "";
        } else {
            return "/" + getLocale();
        }
    }

    public static HKDLProfileEnvironment getHKDLProfileEnvironment(Context context) {
        return HKDLProfileEnvironmentKt.hkdlProfileEnvironment(context);
    }

    /**
     * Every path helper below starts from this base URL, so all of them follow the environment the
     * context resolves to, and none of them adds the language segment.
     */
    public static String getCurrentBasePath(Context context) {
        return getHKDLProfileEnvironment(context).getHKDLProfileWebViewBaseUrl();
    }

    public static String getCurrentBasePathDomain(Context context) {
        return getHKDLProfileEnvironment(context).getHKDLProfileWebViewBaseUrl().replace("https://", "").replace("http://", "");
    }

    /**
     * URL to retrieve dashboard info
     */
    public static String getDashboardPath(Context context) {
        return getCurrentBasePath(context) + "/profile-svc/me/dashboard/mobile";
    }

    public static String getAvatarTokenPath(Context context) {
        return getCurrentBasePath(context) + "/authentication/get-client-token/";
    }

    public static String getAvatarObjPath(Context context) {
        return getCurrentBasePath(context) + "/api/wdpro/explorer-service/public/finder/detail/avatarName;entityType=Avatar;destination=hkdl?region=INTL";
    }

    public static String get15AnniversaryCardFace(Context context) {
        return getCurrentBasePath(context) + "/profile-svc/me/magic-access-management/cards";
    }

    public static String getLOCALHOST_LOGIN_URL(Context context) {
        String loginUrl = getCurrentBasePath(context) + "/login";
        LogInstrumentation.d(TAG, "getLOCALHOST_LOGIN_URL: loginUrl: " + loginUrl);
        return loginUrl;
    }

    /**
     * The config is changed in place and the same object is returned. The segment goes after the
     * first match of the base, e.g. B + "/profile" under a Korean locale becomes B +
     * "/ko/profile". URLs without the base are left unchanged, and so is every URL when the
     * segment is empty.
     */
    private static HybridWebConfig getConfigLanguageAppend(HybridWebConfig brandedHybridWebConfig, Context ctx) {
        //inserting the language path segment right after the base path of each start url
        String basePath = getCurrentBasePath(ctx);
        if (brandedHybridWebConfig == null) {
            return null;
        }

        for (int i = 0; i < brandedHybridWebConfig.getEntryPoints().size(); i++) {
            String start_url = brandedHybridWebConfig.getEntryPoints().get(i).getStartUrl();
            if (start_url.contains(basePath)) {
                StringBuilder start_url_sb = new StringBuilder(start_url);
                int pos = start_url_sb.indexOf(basePath) + basePath.length();
                String languageURlPath = getLanguageParam();
                start_url_sb.insert(pos, languageURlPath);
                start_url = start_url_sb.toString();
                brandedHybridWebConfig.getEntryPoints().get(i).setStartUrl(start_url);
            }
            LogInstrumentation.d(TAG, "startUrl: language " + start_url);
        }
        return brandedHybridWebConfig;
    }

    public static String getLocale() {
        // Reads the device's first system locale from Resources.getSystem(), not the app's own
        // configuration, and lower-cases it, e.g. "zh_TW_#Hant" becomes "zh_tw_#hant".
        String language = Resources.getSystem().getConfiguration().getLocales().get(0).toString();
        language = language.toLowerCase();
        LogInstrumentation.d(TAG, "setLanguageSetUp: " + language);
        // The checks are substring tests run in order, with Chinese first. A Chinese string
        // containing "hant" maps to zh-hk, and any other Chinese string, such as "zh_cn_#hans",
        // maps to zh-cn. Strings matched by none of the checks give "", which drops the URL
        // segment.
        if (language.contains("zh")) {
            if (language.contains("hant")) {
                LogInstrumentation.d(TAG, "getLanguageParam: /zh-hk");
                language = "zh-hk";
            } else {
                LogInstrumentation.d(TAG, "getLanguageParam: /zh-cn");
                language = "zh-cn";
            }
        } else if (language.contains("ja")) {
            LogInstrumentation.d(TAG, "getLanguageParam: /ja");
            language = "ja";
        } else if (language.contains("ko")) {
            LogInstrumentation.d(TAG, "getLanguageParam: /ko");
            language = "ko";
        } else {
            LogInstrumentation.d(TAG, "getLanguageParam: empty");
            language = "";
        }
        return language;
    }


    /**
     * Retry does nothing; dismissing calls onBackPressed unless the activity is already destroyed,
     * so the user leaves the current screen. showAllowingStateLoss lets the banner appear even
     * after the activity has saved its state.
     */
    public static void showWeakConnectionDialog(FragmentActivity myActivity) {
        FragmentManager fm = myActivity.getSupportFragmentManager();

        Banner.Builder builder = new Banner.Builder(myActivity.getResources().getString(R.string.weak_or_no_internet_connection), "", myActivity);
        builder.dismissible()

                .withListener(
                        new ErrorBannerFragment.ErrorBannerListener() {


                            @Override
                            public void onErrorBannerRetry(@Nullable String tag) {

                            }


                            @Override
                            public void onErrorBannerDismiss(@Nullable String tag) {
                                LogInstrumentation.d(HKDLProfileWebServices.TAG,"onErrorBannerDismiss: $tag");
                                if (!myActivity.isDestroyed())
                                    myActivity.onBackPressed();
                            }
                        })
                .build()
                .showAllowingStateLoss(fm, "ERROR_BANNER_TAG");
    }

    /**
     * Defaults to leaving the screen when the banner is dismissed.
     */
    public static void showGeneralApiErrorMsnManualDismiss(FragmentActivity myActivity) {
        showGeneralApiErrorMsnManualDismiss(myActivity, true);
    }

    /**
     * backFromActivity is unboxed in the dismiss check, so it must be non-null; when it is false,
     * dismissing only closes the banner. Retry does nothing.
     */
    public static void showGeneralApiErrorMsnManualDismiss(FragmentActivity myActivity, Boolean backFromActivity) {
        LogInstrumentation.d(TAG, "showGeneralApiErrorMsnManualDismiss: ");
        FragmentManager fm = myActivity.getSupportFragmentManager();
        LogInstrumentation.d(TAG, "showGeneralApiErrorMsnManualDismiss: including timeout");


        Banner.Builder builder = new Banner.Builder(myActivity.getString(R.string.we_ran_into_a_problem_loading_the_information_you_requested_please_try_again_later), "ERROR_BANNER_TAG", myActivity)
                .setBannerType(Banner.BannerType.SERVICE_ERROR)
                .withTitle(myActivity.getString(R.string.oops_something_isn_t_right));
        builder.withListener(
                new ErrorBannerFragment.ErrorBannerListener() {

                    @Override
                    public void onErrorBannerRetry(@Nullable @org.jetbrains.annotations.Nullable String tag) {

                    }

                    @Override
                    public void onErrorBannerDismiss(@Nullable @org.jetbrains.annotations.Nullable String tag) {
                        if (backFromActivity && !myActivity.isDestroyed())
                            myActivity.onBackPressed();
                    }

                })
                .build()
                .showAllowingStateLoss(fm, "ERROR_BANNER_TAG");

    }

    /**
     * Returns true only when the text parses to a time after now, e.g. a value in
     * yyyy-MM-ddThh:mm:ss form followed by an offset such as +0800 that lies ahead. Empty or
     * unparseable text gives false, while null throws NullPointerException, because only
     * ParseException is caught.
     */
    public static Boolean isCardDateTimeInValid(String cardDateTime) {
        try {
            if (cardDateTime.isEmpty())
                return false;
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ssZ");
            Date dateNow = new Date();
            Date cardDate = sdf.parse(cardDateTime);
            if (cardDate != null && cardDate.getTime() > dateNow.getTime())
                return true;
            else
                return false;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

    }
}
