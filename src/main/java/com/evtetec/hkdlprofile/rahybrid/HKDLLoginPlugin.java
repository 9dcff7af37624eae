/*
 * Connects a hybrid web page to the native login flow. Each web message name maps to a handler
 * built in the constructor, and the framework finds them through getWebMessageHandlers. Handlers
 * read JSON from the page, then start activities, toggle biometrics, store session data or forward
 * the message to webMessageListener; replies go back through sendMessage using the sender the
 * framework injects. myActivity must be set before messages arrive, and several handlers cast it
 * to HKDLProfileWebServices. getLoginData reads the login cookies, stores the portal token and
 * fetches the dashboard, and shouldTriggerLoginDataEvent decides whether the screen closes
 * afterwards.
 */
package com.evtetec.hkdlprofile.rahybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface;
import com.evtetec.hkdlprofile.apiHelper.HybridLoginResultListener;
import com.evtetec.hkdlprofile.model.HKDLUserProfile;
import com.evtetec.hkdlprofile.model.NewBrowserPopup;
import com.evtetec.hkdlprofile.profile.views.ProfileQrCodeActivity;
import com.evtetec.hkdlprofile.utils.BiometricUtils;
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils;
import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.welvilin.ee.ra.rahybrid.CallbackHandler;
import com.welvilin.ee.ra.rahybrid.WebMessageSender;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageReceivable;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageSendable;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class HKDLLoginPlugin extends Plugin implements WebMessageReceivable, WebMessageSendable {

    public static final String ID = "HKDLLoginPlugin";
    String TAG = HKDLLoginPlugin.class.getSimpleName();
    /**
     * These are static, so the cookie manager, the last cookie string and the pending session data
     * are shared by every instance of the plugin.
     */
    private static CookieManager cookieManager;
    private static String sessionCookies, sessionData;
    public AppCompatActivity myActivity;
    HKDLProfileWebServices myHKDLProfileWebServices;
    private WebMessageSender messageSender;
    /**
     * The same event name carries both the enabled and the disabled biometric replies.
     */
    private String kUpdateBiometricStatusEvent = "updateBiometricStatus";
    public HybridLoginResultListener resultListener;
    /**
     * getLoginStatus code 200 sets this to true and retrieveUpdatedProfile sets it to false. It is
     * read later inside the dashboard success callback, so the value in place when that callback
     * runs decides the outcome.
     */
    private Boolean shouldTriggerLoginDataEvent = Boolean.FALSE;
    /**
     * Optional. The forwarding handlers skip silently when it is null, so those messages are
     * simply dropped.
     */
    public HKDLLoginPluginWebMessageListener webMessageListener;
    private Map<String, CallbackHandler> webMessageHandlers = new HashMap();

    public HKDLLoginPlugin(PluginConfig config) {
        super(config);

        webMessageHandlers.put("getLoginStatus", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                // The cast is unconditional, so an activity that does not implement
                // HKDLProfileWebServices throws a ClassCastException here.
                myHKDLProfileWebServices = ((HKDLProfileWebServices)myActivity);
                if (message != null && !message.isEmpty()){
                    JsonParser parser = new JsonParser();
                    // The code is read through toString of the JSON element. A numeric 200
                    // therefore parses, but a quoted "200" keeps its quotes and makes parseInt
                    // throw.
                    int code = Integer.parseInt(parser.parse(message).getAsJsonObject().get("code").toString());
                    switch (code) {
                        case 200:
                            String responseMessage;
                            try {
                                // This is set before getLoginData so that the dashboard callback
                                // closes the screen and notifies resultListener.
                                shouldTriggerLoginDataEvent = Boolean.TRUE;
                                responseMessage = parser.parse(message).getAsJsonObject().get("message").getAsString();
                                getLoginData(myActivity, responseMessage);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 205:
                            if (myActivity != null) {
                                try {
                                    // returnUrl is read before signing out, so a missing field
                                    // aborts without signing out. The catch only leaves the switch
                                    // and sends no error event to the page.
                                    String returnUrl = parser.parse(message).getAsJsonObject().get("returnUrl").getAsString();
                                    HKDLProfileUtils.signOut(myActivity, new HKDLDAPICallInterface() {
                                        @Override
                                        public void onSuccess(String s) {
                                            // Native sign-in starts with the page's return URL
                                            // only after sign-out succeeds. Sign-out failure is
                                            // ignored.
                                            myHKDLProfileWebServices.signInNative(returnUrl);
                                        }

                                        @Override
                                        public void onFailure(String failedOrFailure) {

                                        }
                                    });
                                } catch (JsonSyntaxException | IllegalStateException | NullPointerException | ClassCastException e) {
                                    break;
                                }
                            }
                            break;
                        case 400:
                            myHKDLProfileWebServices.triggerLoginErrorDataEvent("ERROR_STATUS_400", myActivity);
                            break;
                        case 502:
                            myHKDLProfileWebServices.triggerLoginErrorDataEvent("ERROR_STATUS_502", myActivity);
                            break;
                        // Any code other than 200, 205, 400 or 502 is reported as unknown.
                        default:
                            myHKDLProfileWebServices.triggerLoginErrorDataEvent("ERROR_STATUS_UNKNOWN", myActivity);
                            break;
                    }
                }
            }
        });


        webMessageHandlers.put("retrieveUpdatedProfile", new CallbackHandler<String>(){
            @Override
            public void onMessage(String name, String message) {
                myHKDLProfileWebServices = ((HKDLProfileWebServices) myActivity);
                try {
                    // With the flag false, the dashboard callback only shows the web view again
                    // instead of finishing the activity. The empty response message is never
                    // compared on that path.
                    shouldTriggerLoginDataEvent = Boolean.FALSE;
                    getLoginData(myActivity, "");
                } catch (IOException e) {
                    // The exception text is appended directly to the status with no separator.
                    myHKDLProfileWebServices.triggerLoginErrorDataEvent("ERROR_STATUS_UNKNOWN" + e.getMessage(), myActivity);
                    e.printStackTrace();
                }
            }
        });

        webMessageHandlers.put("newBrowserPopup", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                // No null or empty check here, unlike getLoginStatus. The parsed URL is opened
                // with ACTION_VIEW in the browsable category.
                NewBrowserPopup obj = GsonInstrumentation.fromJson(new Gson(), message, NewBrowserPopup.class);
                Intent myIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(obj.getUrl()));
                myIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector removes any explicit target, so the intent
                // resolves only by action, category and data.
                myIntent.setComponent(null);
                myIntent.setSelector(null);
                myActivity.startActivity(myIntent);
            }
        });

        webMessageHandlers.put("enableBiometric", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                try {
                    JSONObject obj = new JSONObject(message);
                    String userName = obj.getString("username");
                    // org.json's getString returns the text "null" for a JSON null, so a null
                    // username turns biometrics off. A missing key throws JSONException, which is
                    // swallowed, so nothing changes.
                    if (userName != null && !"null".equals(userName)) {
                        // The callback reports whether enabling succeeded, and the page gets
                        // updateBiometricStatus with that result, for example
                        // {"hasBiometric":true,"biometricOn":false}. The lambda returns null
                        // because the callback type needs a return value.
                        BiometricUtils.toggleOn(userName, myActivity, (Boolean isEnabled) -> {
                            if (isEnabled) {
                                sendMessage(kUpdateBiometricStatusEvent, getUpdateBiometricStatusMessage(true));
                            } else {
                                sendMessage(kUpdateBiometricStatusEvent, getUpdateBiometricStatusMessage(false));
                            }
                            return null;
                        });
                    }else{
                        BiometricUtils.toggleOff(myActivity);
                    }

                } catch (JSONException e) {
                }

            }
        });


        webMessageHandlers.put("requestBiometricStatus", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                // Replies with the stored state and ignores the message payload.
                sendMessage(kUpdateBiometricStatusEvent, getUpdateBiometricStatusMessage(BiometricUtils.getIsBiometricAuthenticated(myActivity)));
            }
        });


        webMessageHandlers.put("openQrCode", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                Intent openQR = new Intent(myActivity, ProfileQrCodeActivity.class);
                myActivity.startActivity(openQR);
            }
        });


        webMessageHandlers.put("sendPageTitleKey", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                try {
                    JSONObject obj = new JSONObject(message);
                    String pageTitle = obj.getString("titleKey");
                    if (pageTitle != null && !"null".equals(pageTitle)) {
                        // This handler checks the type before casting, unlike the login handlers,
                        // so other activity types simply skip the title update.
                        if (myActivity instanceof HKDLProfileWebServices) {
                            myHKDLProfileWebServices = ((HKDLProfileWebServices) myActivity);
                            myHKDLProfileWebServices.setPageTitle(pageTitle);
                        }
                    }
                } catch (JSONException e) {
                }
            }
        });

        webMessageHandlers.put("loginAndRedirect", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                try {
                    JSONObject obj = new JSONObject(message);
                    // The session data is kept for a later requestSessionData message. A parse
                    // failure is only logged, and the message is still forwarded to the listener.
                    setSessionData(obj.getString("sessionData"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (webMessageListener != null) {
                    webMessageListener.onWebMessage(name, message);
                }
            }
        });

        webMessageHandlers.put("requestSessionData", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                // The data is sent once and then cleared, so a second request sends null until
                // loginAndRedirect stores new data.
                sendMessage("updateSessionData", getSessionData());
                setSessionData(null);
            }
        });

        webMessageHandlers.put("createAccountAndRedirect", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                if (webMessageListener != null) {
                    webMessageListener.onWebMessage(name, message);
                }
            }
        });

        webMessageHandlers.put("onChangePrimaryMACard", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                super.onMessage(name, message);
                if (webMessageListener != null) {
                    webMessageListener.onWebMessage(name, message);
                }
            }
        });

        webMessageHandlers.put("onTriggerSelfieCamera", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                super.onMessage(name, message);
                if (webMessageListener != null) {
                    webMessageListener.onWebMessage(name, message);
                }
            }
        });

        webMessageHandlers.put("onTriggerScanner", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                super.onMessage(name, message);
                if (webMessageListener != null) {
                    webMessageListener.onWebMessage(name, message);
                }
            }
        });

        webMessageHandlers.put("onAdjustBrightness", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                super.onMessage(name, message);
                if (webMessageListener != null) {
                    webMessageListener.onWebMessage(name, message);
                }
            }
        });
    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Hides the web view and reads the cookies set for the local login URL. When there are no
     * cookies it uses "NA", which lacks __p and so takes the error branch. When a portal token is
     * found it stores it, fires the success event and fetches the dashboard, whose callback
     * decides what happens to the screen.
     */
    public void getLoginData(Context context, String responseMessage) throws IOException {
        myHKDLProfileWebServices.hideWebView(context);
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String url = HKDLProfileUtils.getLOCALHOST_LOGIN_URL(myActivity);

        if (cookieManager.getCookie(url) != null) {
            sessionCookies = cookieManager.getCookie(url);
        }else{
            sessionCookies = "NA";
        }

        // The stored profile is reset to an empty one before the token check, so the reset also
        // happens on the error path.
        HKDLProfileUtils.storeHKDLUserProfileObj(new HKDLUserProfile(), context);
        if(sessionCookies.contains("__p")){
            // For example, the cookies "a=1; __p=abc" split into "a=1" and " __p=abc". Only items
            // containing __p are used, and when several match the last one wins.
            List<String> items = Arrays.asList(sessionCookies.split(";"));
            String newPortalToken = "";
            for(int itemCounter = 0; itemCounter < items.size(); itemCounter++) {
                String item = items.get(itemCounter);
                if (!item.isEmpty()) {
                    if (item.contains("__p")) {
                        // Worked example: " __p=abc" becomes " abc", then " abc;", and trim gives
                        // "abc;". The trailing semicolon is stored as part of the token.
                        newPortalToken = item.replace("__p=", "") + ";";
                        newPortalToken = newPortalToken.trim();
                    }
                }
            }

            HKDLProfileUtils.storePortalToken(newPortalToken, context);
            // The success event fires before the dashboard request has finished.
            myHKDLProfileWebServices.triggerLoginDataEvent("SUCCESS_STATUS");
            myHKDLProfileWebServices.getDashboard(context, new HKDLDAPICallInterface() {
                @Override
                public void onSuccess(String s) {

                    if (shouldTriggerLoginDataEvent) {
                        // For the PROFILE entry point, the web view is shown and the activity
                        // stays open only when the response message is "Token update". Every other
                        // entry point finishes the activity.
                        if (HKDLProfileWebServices.entryPt.equals("PROFILE")) {
                            myHKDLProfileWebServices.showWebView(context);
                            if (!responseMessage.equals("Token update")) {
                                myHKDLProfileWebServices.finish();
                            }
                        } else {
                            myHKDLProfileWebServices.finish();
                        }

                        ((Activity) context).runOnUiThread(()-> {
                            if (resultListener != null) {
                                resultListener.onHybridLoginResult(true);
                            }
                        });
                    } else {
                        myHKDLProfileWebServices.showWebView(context);
                    }
                }

                @Override
                public void onFailure(String s) {
                    // A dashboard failure and a missing token report the same error status, so the
                    // page cannot tell them apart.
                    myHKDLProfileWebServices.triggerLoginErrorDataEvent("ERROR_STATUS_GET_AVATAR_FAILED", myActivity);
                }
            });
        }else{
            myHKDLProfileWebServices.triggerLoginErrorDataEvent("ERROR_STATUS_GET_AVATAR_FAILED", myActivity);
        }
    }

    @Override
    public WebMessageSender getMessageSender() {
        return messageSender;
    }

    /**
     * hasBiometric is always true, and only biometricOn varies. If building the JSON fails, an
     * empty string is returned instead of null.
     */
    public String getUpdateBiometricStatusMessage(Boolean statusEnabled) {
        JSONObject object = null;
        String obj = null;
        try {
            object = new JSONObject();
            object.put("hasBiometric", true);
            object.put("biometricOn", statusEnabled);
            obj = JSONObjectInstrumentation.toString(object);
        } catch (Exception e) {
            obj = "";
        }

        return obj;
    }

    @Override
    public Map<String,CallbackHandler> getWebMessageHandlers() {
        return webMessageHandlers;
    }

    /**
     * The data is wrapped in a one-element array. Messages sent before setMessageSender has run
     * are silently dropped.
     */
    public void sendMessage(String event, String data) {
        if (messageSender != null) {
            messageSender.send(event, new String[]{data});
        }
    }

    @Override
    public void setMessageSender(WebMessageSender messageSender) {
        this.messageSender = messageSender;
    }

    static String getSessionData() {
        return sessionData;
    }

    /**
     * The field is static, so the value is visible to every plugin instance until
     * requestSessionData clears it.
     */
    static void setSessionData(String sessionData) {
        HKDLLoginPlugin.sessionData = sessionData;
    }

    /**
     * Receives the message name and the raw JSON for the messages this plugin forwards instead of
     * handling itself.
     */
    public interface HKDLLoginPluginWebMessageListener {
        void onWebMessage(String wdwCmd, String data);
    }
}
