package com.evtetec.id.android.activities;

import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.evtetec.id.android.DIDLightboxConfig;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.fingerprint.DIDFingerprintSupport;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory;
import com.evtetec.id.android.localdata.DIDLocalData;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.log.DIDTrackerContext;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
@Instrumented
class DIDLightBoxBridge {

    //region *** Private final fields ***
    private final String TAG = DIDLightBoxBridge.class.getSimpleName();
    //endregion

    //region *** Private fields ***
    private DIDGuestDataStorageStrategy guestDataStorageStrategy;
    /**
     * This must be set through setWebCommunication() before any method that loads JavaScript runs.
     * The constructor does not set it.
     */
    private DIDWebCommunication webCommunication;
    /**
     * This is the context as passed in, not the application context. It is used for the tracker,
     * storage writes, fingerprint support and the config.
     */
    private Context mContext;
    private boolean isReady = false;
    private Coordination coordination;
    private String highTrust;
    /**
     * Set to true only by externalLogin(). It is cleared by loginSuccess(), createSuccess(),
     * handleSocialSynchronization() and prepareToDisplayNextPage().
     */
    private boolean isHandlingSocialInteraction = false;

    /**
     * Constructor.
     *
     * @param context Context
     * @param coordination Coordination
     */
    protected DIDLightBoxBridge(final Context context, final Coordination coordination) {
        // The strategy is chosen once, from the application context and the SSO namespace current
        // at construction. A later namespace change does not affect this bridge.
        guestDataStorageStrategy = DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(context.getApplicationContext(), DIDSessionConfig.getSSONamespace());
        mContext = context;
        this.coordination = coordination;
    }

    protected void setWebCommunication(final DIDWebCommunication webCommunication) {
        this.webCommunication = webCommunication;
    }

    protected boolean isReady() {
        return isReady;
    }

    /**
     * Only readiness is cleared. The web communication, coordination and social-interaction flag
     * keep their values.
     */
    protected void resetBridge() {
        isReady = false;
    }
    //endregion

    //region *** Protected Methods ***

    /**
     * Sync the JS with web.
     */
    protected void sync() {
        DIDLogger.d(TAG, "didNativeToWeb.sync(); called");
        webCommunication.loadJS("didNativeToWeb.sync();");
    }

    /**
     * Ask the web controller to inject the bridge to the JS. If the bridge has not already been injected
     * the web controller will call the bridgeReady() method below.
     */
    protected void bridgeInject() {

        // The page is asked for its notification only until bridgeReady() sets isReady. After
        // resetBridge() the next call asks again.
        if (!isReady()) {
            DIDLogger.d(TAG, "bridgeInject() called.");
            webCommunication.loadJS("window.notifyBridgeInjected()");
        }
    }

    @DIDTrace
    protected void requestClose() throws Throwable {
        webCommunication.loadJS("didNativeToWeb.requestClose()");
    }

    /**
     * Display a page or the default HL page.
     */
    @DIDTrace
    protected void showPage(final DIDLightBoxPageName pageName, String requestData) throws Throwable {
        String name = pageName != null ? pageName.getName() : null;
        DIDLogger.d(TAG, "showPage(\"" + name + "\") called");

        String requestDataWithTracker = mergeTrackingInfoWithRequestData(requestData);

        StringBuilder sb = new StringBuilder();
        sb.append("didNativeToWeb");
        sb.append(".showPage(");
        sb.append(name != null ? "'" + name + "'" : "null");

        // Null or empty data leaves a one-argument call, such as
        // didNativeToWeb.showPage('login');. Otherwise the JSON becomes a second argument:
        // didNativeToWeb.showPage('login', {…});.
        if(!DIDUtils.isNullOrEmpty(requestDataWithTracker)){
            sb.append(", ");
            sb.append(requestDataWithTracker);
        }
        sb.append(");");
        webCommunication.loadJS(sb.toString());
    }

    protected void showPage(final DIDLightBoxPageName pageName) throws Throwable {
        showPage(pageName, null);
    }

    /**
     * Adds the current tracker context's conversation and correlation ids to the request data
     * and pauses the tracker's timed event. Returns the request data unchanged if there is no
     * current tracker context.
     * @param requestData - request data in json format
     * @throws Throwable
     */
    protected String mergeTrackingInfoWithRequestData(String requestData) throws Throwable {
        // With no current tracker context the input is returned untouched, even if it is null or
        // not JSON, and no timed event is paused.
        DIDTrackerContext trackerContext = DIDTracker.getInstance(mContext).getCurrentTrackerContext();
        if(trackerContext == null){
            return requestData;
        }
        JSONObject requestDataJSON = null;
        // Request data that fails to parse is logged and replaced by an empty object. The caller's
        // fields are dropped but the tracking ids are still sent. For example, "abc" becomes
        // {"conversationId":…,"correlationId":…}.
        if(requestData != null){
            try{
                requestDataJSON = new JSONObject(requestData);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
        if(requestDataJSON == null) {
            requestDataJSON = new JSONObject();
        }

        try{
            // Under org.json, put with a null value removes the key. A missing conversation or
            // correlation id therefore deletes any same-named key the caller supplied.
            requestDataJSON.put("conversationId", trackerContext.getConversationId());
            requestDataJSON.put("correlationId", trackerContext.getCorrelationId());
        }catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
        // Every showPage call made while a tracker context exists pauses its timed event, whether
        // or not request data was given.
        trackerContext.pauseTimedEvent();
        return requestDataJSON instanceof JSONObject
                ? JSONObjectInstrumentation.toString(requestDataJSON)
                : requestDataJSON.toString();
    }

    /**
     * Handle social sync on resume.
     */
    protected void handleSocialSynchronization() {
        // Only clears the social-interaction flag. Nothing is sent to the page.
        isHandlingSocialInteraction = false;
    }

    protected boolean isHandlingSocialInteraction() {
        return isHandlingSocialInteraction;
    }

    protected void prepareToDisplayNextPage() {
        // Either branch leaves the flag false.
        if (isHandlingSocialInteraction) {
            isHandlingSocialInteraction = false;
        }
    }

    //endregion

    //region *** Javascript callback handler methods ***

    /**
     * Callback to process a bridge injection request from bridgeInject().
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void bridgeReady() throws Throwable {
        DIDLogger.d(TAG, "bridgeReady() called.");
        // The flag is set before coordination is notified, so a Coordination that calls isReady()
        // or bridgeInject() from inside bridgeReady() already sees the bridge as ready.
        isReady = true;
        coordination.bridgeReady();
    }

    /**
     * Called from the web layer to store data. If the data has a callback function it calls the function so
     * the web app knows the bridge invocation has completed.
     *
     * @param data The data
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void setData(final String data) {
        DIDLogger.d(TAG, String.format("setData(%s)", data));
        DIDLocalData localData = null;

        // If parsing fails, the method logs and returns before storing anything. No callback is
        // sent, so the page never hears back.
        try {
            localData = new DIDLocalData(data);
        } catch (DIDLocalData.LocalDataException e) {
            DIDLogger.logException(TAG, e);
            return;
        }

        guestDataStorageStrategy.setData(mContext, localData);

        if (localData.hasCallback()) {
            // JSONObject.quote turns the callback name into a quoted, escaped JavaScript string,
            // so it is used only as a property key on didNativeToWeb. For example, a callback of
            // done produces didNativeToWeb["done"](). The same rule applies to every callback
            // built below.
            webCommunication.loadJS("didNativeToWeb[" + JSONObject.quote(localData.getCallback()) + "]()");
        }
    }

    /**
     * Called from the web layer to read data. If the data has a callback function it calls the function so
     * the web app knows the bridge invocation has completed.
     *
     * @param data The data
     */
    @JavascriptInterface
    @DIDTrace @DIDInternalElement
    public void getData(final String data) throws Throwable {
        DIDLogger.d(TAG, String.format("getData(%s)", data));
        DIDLocalData localData = null;

        try {
            localData = new DIDLocalData(data);
        } catch (DIDLocalData.LocalDataException e) {
            DIDLogger.logException(TAG, e);
            return;
        }

        // The callback and the response both come from the object the strategy returns, not from
        // the parsed request.
        localData = guestDataStorageStrategy.getData(localData);

        if (localData.hasCallback()) {
            // formatResponse() is placed as is as the callback's argument, so it must already be a
            // JavaScript expression.
            webCommunication.loadJS("didNativeToWeb[" + JSONObject.quote(localData.getCallback()) + "](" + localData.formatResponse() + ")");
        }
    }

    /**
     * Called from the web layer to check for fingerprint support. If the data has a callback function and
     * fingerprint support is available it calls the function with the fingerprint response.
     *
     * @param data The data
     */
    @JavascriptInterface
    @DIDTrace @DIDInternalElement
    public void fingerprint(String data) throws Throwable {
        DIDLogger.d(TAG, String.format("fingerprint(%s)", data));
        DIDLocalData localData = null;

        try {
            localData = new DIDLocalData(data);
        } catch (DIDLocalData.LocalDataException e) {
            DIDLogger.logException(TAG, e);
            return;
        }

        if (localData.hasCallback()) {
            DIDFingerprintSupport fingerprintSupport = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only create this class on Marshmallow and above
                fingerprintSupport = DIDFingerprintSupport.get(mContext);
            }
            // Below API 23, or when get() returns null, the callback is never invoked. The page
            // then gets no answer at all.
            if (fingerprintSupport != null) {
                String fingerprintResponse = fingerprintSupport.getBridgeFingerprintResponse(mContext);

                // Construct the command to pass back to the web view via the callbackFunction
                webCommunication.loadJS("didNativeToWeb[" + JSONObject.quote(localData.getCallback()) + "]('" + fingerprintResponse + "')");
            }
        }
    }

    /**
     * Called from the web layer to clear data. If the data has a callback function it calls the function so
     * the web app knows the bridge invocation has completed.
     *
     * @param data The data
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void clearData(final String data) throws Throwable {
        DIDLogger.d(TAG, String.format("clearData(%s)", data));
        DIDLocalData localData = null;

        try {
            // This catches every Exception, not only LocalDataException, so any constructor
            // failure ends the call without a callback.
            localData = new DIDLocalData(data);
        } catch (Exception e) {
            DIDLogger.logException(TAG, e);
            return;
        }

        guestDataStorageStrategy.clearData(localData);

        if (localData.hasCallback()) {
            webCommunication.loadJS("didNativeToWeb[" + JSONObject.quote(localData.getCallback()) + "]()");
        }
    }

    /**
     * Called from the web layer on logout. Notify the calling layer to clear out the guest experience.
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void logout() throws Throwable {
        DIDLogger.d(TAG, "logout() called.");
        coordination.handleLogout();
    }

    /**
     * Signal to caller to show or hide the loader.
     *
     * @param shouldShow true to show, false to close
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void showLoader(boolean shouldShow) throws Throwable {
        coordination.showLoader(shouldShow);
    }

    /**
     * Signal to caller whether to show the close button and whether to stop the close event
     * @param showCloseButton signals whether a close button should be shown
     * @param stopCloseEvent signals whether the close event should be stopped
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void showCloseShouldPreventBackButtonAction(boolean showCloseButton, boolean stopCloseEvent) throws Throwable {
        coordination.setCloseBehavior(showCloseButton, stopCloseEvent);
    }

    /**
     * Closes mobile lightbox.
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void close() throws Throwable {
        coordination.close();
    }

    /**
     * Notify the caller that the login was successful.
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void loginSuccess() throws Throwable {
        // The social-interaction flag is cleared before the caller is notified.
        isHandlingSocialInteraction = false;
        coordination.loginSuccess();
    }

    /**
     * Notify the caller that the reauth was successful.
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void reauthSuccess() throws Throwable {
        coordination.reauthSuccess();
    }

    /**
     * Notify the caller that the create was successful.
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void createSuccess() throws Throwable {
        isHandlingSocialInteraction = false;
        coordination.createSuccess();
    }

    /**
     * Notify the caller that the update was successful
     */
    @JavascriptInterface
    @DIDTrace @DIDInternalElement
    public void updateSuccess(String json) throws Throwable {
        coordination.updateSuccess(json);
    }

    /**
     * Notify the caller to perform an external login.
     */
    @JavascriptInterface
    @DIDTrace @DIDInternalElement
    public void externalLogin(String jsonString) throws Throwable {
        // The flag is raised before coordination starts the external login, so
        // isHandlingSocialInteraction() already reads true during that call.
        isHandlingSocialInteraction = true;
        coordination.externalLogin(jsonString);
    }

    /**
     * Logs the passed data.
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void sendLogs(String data) throws Throwable {
        // The data is only written to the debug log and is not passed to coordination.
        DIDLogger.d(TAG, "sendLogs() called.: " + data);
    }

    /**
     * Pass metrics to the caller.
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void sendMetrics(String jsonString) throws Throwable {
        coordination.sendMetrics(jsonString);
    }

    /**
     * Notify the caller of the opt-in for the passed newsletters.
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void optInSuccess(String data) throws Throwable {
        coordination.optInSuccess(data);
    }

    /**
     * Reads the callback name from the passed JSON and calls it with a serialized JSON string of
     * the DIDLightboxConfig.
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void getConfig(String jsonString) throws Throwable {
        // Null or empty input, invalid JSON and a missing callback all return silently with
        // nothing sent to the page.
        if ((null == jsonString) || (jsonString.isEmpty())) {
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            return;
        }
        // optString gives an empty string when the key is absent, and the isEmpty check catches
        // it.
        String callback = jsonObject.optString("callback");
        if ((null == callback) || (callback.isEmpty())) {
            return;
        }

        // Construct the JavaScript command to pass configuration data to the JavaScript layer.
        String javaScriptCommand = String.format("%s[%s](%s)", "didNativeToWeb",
                JSONObject.quote(callback), new DIDLightboxConfig(mContext).asJsonString());

        // Send the data to the JavaScript layer
        webCommunication.loadJS(javaScriptCommand);
    }

    /**
     * Open the specified URL and specify any native application that should be launched based for
     * this URL.
     *
     * @param url String containing the URL that will be launched.
     * @param appInfo String containing the appInfo that will be included if this event launches a
     *         native application that does the processing.
     */
    @JavascriptInterface @DIDTrace @DIDInternalElement
    public void openUrl(String url, String appInfo) throws Throwable {
        coordination.handleOpenUrl(url, appInfo);
    }

    /**
     * Notify the caller that email verification is complete.
     */
    @JavascriptInterface
    @DIDTrace @DIDInternalElement
    public void emailVerificationComplete() throws Throwable {
        // Forwards null as the error code.
        emailVerificationComplete(null);
    }

    @JavascriptInterface
    @DIDTrace @DIDInternalElement
    public void emailVerificationComplete(String errorCode) throws Throwable {
        coordination.emailVerificationComplete(errorCode);
    }

    //endregion

    /**
     * An interface that defines the required communication methods between this Bridge and its Activity.
     */
    interface Coordination {
        /**
         * Callback to process a bridge injection request from bridgeInject().
         */
        void bridgeReady();

        /**
         * Set whether the close button is shown and whether the close event is stopped.
         */
        void setCloseBehavior(boolean showCloseButton, boolean stopCloseEvent);

        /**
         * Signal the calling layer to close.
         */
        void close();

        /**
         * Signal the calling layer that the login has been successful.
         */
        void loginSuccess();

        /**
         * Signal the calling layer that a reauthentication login has succeeded.
         */
        void reauthSuccess();

        /**
         * Signal the calling layer that account creation has successfully executed.
         */
        void createSuccess();

        /**
         * Signal the calling layer that account update has successfully executed.
         *
         * @param data String containing profile data to be applied to the current native layer data model
         */
        void updateSuccess(String data);

        /**
         * Signal the calling code to perform an external login process.
         *
         * @param jsonString String containing relevant data for external login.
         */
        void externalLogin(String jsonString);

        /**
         * Signal the calling code to send metrics.
         *
         * @param jsonString String containing the metrics data.
         */
        void sendMetrics(String jsonString);

        /**
         * Signal the caller to perform logout.
         */
        void handleLogout();

        /**
         * Signal the calling layer that user has opted-in to the specified newsletters.
         *
         * @param newsletters JSON-formatted string that specifies newsletters that user has opted into.
         */
        void optInSuccess(String newsletters);

        /**
         * Open the specified URL and specify any native application that should be launched based on
         * the options that are supplied.
         *
         * @param url String containing the URL that will be launched if no native application is specified.
         * @param options String containing the appInfo that will be included if this event launches a
         *         native application that does the processing.
         */
        void handleOpenUrl(String url, String options);

        /**
         * Display progress to the user
         * @param shouldShow flag indicating whether progress should be showing or hidden to the user
         */
        void showLoader(boolean shouldShow);

        /**
         * Signal the calling layer that email verification is complete.
         */
        void emailVerificationComplete(String errorCode);
    }
}
