/*
 * Drives a web-based LightBox page inside an Android WebView and connects it to native sign-in
 * flows. The page HTML is fetched over a Volley queue using cached response headers, then loaded
 * into the web view, and a JavaScript bridge is injected once each page load finishes. When the
 * bridge reports it is ready, native DIDRequest codes are mapped to page commands. Page callbacks
 * come back through the Coordination interfaces and become DIDResponse objects, which go to the
 * bridge owner. The didRequest, didResponse, madeRequest and dateWebViewLastLoaded fields are
 * shared by all these paths. Context switching is blocked while a triggered fetch is in flight and
 * allowed again on bridgeReady or on a fetch error.
 */
package com.evtetec.id.android.activities;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDRequest;
import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDSessionDelegateManager;
import com.evtetec.id.android.DIDSessionManager;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.EmailVerificationCallbackData;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.constants.DIDRequestCode;
import com.evtetec.id.android.constants.DIDResponseCode;
import com.evtetec.id.android.external.DIDExternalUtils;
import com.evtetec.id.android.guestcontroller.GuestController;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManager;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManagerDelegate;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.evtetec.id.android.volley.TLSSocketFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements the status, synchronization and both Coordination callback interfaces, so the bridge
 * and the web view can call back into this one object.
 */
@DIDInternalElement
class DIDLightBoxInteraction implements DIDLightBoxInteractionStatus, DIDLightBoxSynchronization,
        DIDLightBoxBridge.Coordination, DIDWebView.Coordination {
    private static final String TAG = DIDLightBoxInteraction.class.getSimpleName();

    /**
     * Only DID_WEB_TO_NATIVE is used here: it names the JavaScript interface registered in the
     * constructor and removed in cleanUp.
     */
    public static final String DID_NATIVE_TO_WEB = "didNativeToWeb";
    public static final String DID_WEB_TO_NATIVE = "didWebToNative";

    /**
     * If we have not loaded a web view within this time threshold (15 minutes), we'll submit a
     * new request to update the LightBox HTML content.
     */
    private static final long LIGHTBOX_RELOAD_TIME_THRESHOLD = TimeUnit.MINUTES.toMillis(15);

    /**
     * Every page fetch carries this tag. requestLightBoxPageData cancels tagged requests before
     * adding a new one, so an earlier in-flight fetch is dropped, and cleanUp cancels them as
     * well.
     */
    private static final String VOLLEY_WEB_VIEW_TAG = "WEB_VIEW";

    /**
     * Built in the constructor with an SDK-dependent HTTP stack, and stopped in cleanUp.
     */
    private RequestQueue webViewLoadRequests;
    /**
     * Starts as a DIDNullWebViewBridgeOwner, so the bridgeOwner calls below have a non-null target
     * before setBridgeOwner runs.
     */
    private DIDWebViewBridgeOwner bridgeOwner = new DIDNullWebViewBridgeOwner();
    /**
     * Persists the last page HTML and its response headers. It is built with the LightBox URL.
     */
    private DIDWebCacheManager didWebCacheManager;
    private DIDContextMonitor contextMonitor;
    private DIDWebView webView;
    private DIDLightBoxBridge bridgeToLightBox;

    /**
     * The request currently being served. It can be null before onResume, and cancelRequest
     * replaces it with a DIDRequest built from -1.
     */
    DIDRequest didRequest;
    /**
     * The last response built by a callback or setResponse. close() hands it to the owner as is,
     * so it is null if nothing has set it yet.
     */
    private DIDResponse didResponse;

    /**
     * Null until the first successful fetch. After that it holds System.currentTimeMillis() of the
     * latest load and drives the staleness check.
     */
    private Long dateWebViewLastLoaded;
    /**
     * Loaded from the cache before each fetch and passed to DIDWebViewLoadRequest. The success
     * branch treats an unmodified response as a 304 and falls back to the cached HTML.
     */
    private Map<String, String> existingHeaders = new HashMap<>();
    /**
     * Holds a DIDSSOLoginManager. It is used only by updateSuccess for the SSO PPU follow-up.
     */
    private DIDSSOLoginManagerDelegate DIDSSOLoginManagerDelegate;

    /**
     * The order of steps matters. getLightBoxUrl reads the context from contextMonitor, so the
     * monitor must exist before the cache manager is built. The bridge must also exist before the
     * web view is wired to it.
     */
    protected DIDLightBoxInteraction(Context context) throws Throwable {
        contextMonitor = new DIDContextMonitor(context);

        didWebCacheManager = new DIDWebCacheManager(context, getLightBoxUrl());

        bridgeToLightBox = new DIDLightBoxBridge(contextMonitor.getCurrentContext(), this);

        webView = new DIDWebView(contextMonitor.getCurrentContext(), this);

        // The bridge gets the web view for native-to-web calls first. Then it is exposed to page
        // scripts under the didWebToNative name for web-to-native calls.
        bridgeToLightBox.setWebCommunication(webView);
        webView.addJavascriptInterface(bridgeToLightBox, DID_WEB_TO_NATIVE);

        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN
                && sdkVersion <= Build.VERSION_CODES.KITKAT) {
            // API 16-19: use the TLS socket factory, falling back to a plain stack.
            HurlStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (Exception e) {
                // A failure to build the TLS factory is only logged at debug level, and the queue
                // is still created with a default HurlStack.
                DIDLogger.d(TAG, DIDUtils.stackTrace(e));
                stack = new HurlStack();
            }
            webViewLoadRequests = Volley.newRequestQueue(contextMonitor.getCurrentContext(), stack);
        } else {
            webViewLoadRequests = Volley.newRequestQueue(contextMonitor.getCurrentContext());
        }

        DIDSSOLoginManagerDelegate = new DIDSSOLoginManager(contextMonitor.getCurrentContext());

        // Below Lollipop the API key is fetched during construction and pushed into the bridge;
        // see preLoadApiKey.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            preLoadApiKey(context);
        }
    }

    protected WebView getWebView() {
        return webView.getWebView();
    }

    protected DIDRequest getRequest() {
        return this.didRequest;
    }

    /**
     * Rebuilt on every call from the session base URL plus the supported-externals query for the
     * current context. The two parts are joined with '&', so the externals appear as extra query
     * parameters.
     */
    private String getLightBoxUrl() {
        DIDLogger.i(TAG, "getLightBoxUrl() called");
        return DIDSessionConfig.getLBBaseUrl() + "&" +
                DIDExternalUtils.getSupportedExternalsQuery(contextMonitor.getCurrentContext());
    }

    /**
     * Stops any running load and resets the bridge before loading, so readiness from the old page
     * does not carry over to the new one. The LightBox URL is passed as the base for the supplied
     * HTML.
     */
    private void loadLightBoxPage(final String htmlString) {
        webView.stopLoading();
        bridgeToLightBox.resetBridge();
        dateWebViewLastLoaded = System.currentTimeMillis();
        webView.loadPageFromExistingData(getLightBoxUrl(), htmlString);
    }

    /**
     * Returns quietly when offline. Otherwise it fetches only when isLightBoxReloadQueryRequired
     * says so, and it blocks context switches until bridgeReady or the error listener allows them
     * again.
     */
    protected void triggerWebViewLoad() {
        DIDLogger.d(TAG, "triggerWebViewLoad() called");
        if (!DIDWebUtils.isConnected(contextMonitor.getCurrentContext())) {
            DIDLogger.i(TAG, "We didn't have an internet connection when we created " +
                    "DIDLightBoxInteraction, so we shouldn't try to load LightBox.");
            return;
        }

        if (isLightBoxReloadQueryRequired()) {
            DIDLogger.i(TAG, "The page might be out of date, we need to request information from LightBox");
            contextMonitor.preventContextSwitch();
            requestLightBoxPageData();
        }
    }

    private void requestLightBoxPageData() {
        webViewLoadRequests.cancelAll(VOLLEY_WEB_VIEW_TAG);
        // Headers are re-read from the cache rather than taken from the field, so persisted
        // headers are used even in a fresh instance.
        existingHeaders = didWebCacheManager.getExistingHeaders();
        DIDWebViewLoadRequest didWebViewLoadRequest =
                new DIDWebViewLoadRequest(getLightBoxUrl(), existingHeaders,
                new Response.Listener<DIDWebViewLoadResponse>() {
                    @Override
                    public void onResponse(DIDWebViewLoadResponse response) {
                        // Stamped here when the response arrives, and stamped again by
                        // loadLightBoxPage just before the load.
                        dateWebViewLastLoaded = System.currentTimeMillis();
                        String html;
                        if (response.isModified()) {
                            DIDLogger.i(TAG, "The response was modified, need to reload page");
                            // For a modified response, the old cache is cleared before the new
                            // HTML is saved, so stale data never sits next to the new payload.
                            didWebCacheManager.clearCache();
                            html = response.getPayload();
                            didWebCacheManager.saveExistingPageData(html);
                        } else {
                            DIDLogger.i(TAG, "A 304 was returned, we can safely reuse the existing page.");
                            // Restore the last known version of the page.
                            html = didWebCacheManager.getExistingPageData();
                        }
                        // The new response headers replace the stored ones and are persisted for
                        // the next conditional fetch.
                        existingHeaders = response.getResponseHeaders();
                        didWebCacheManager.saveExistingHeader(existingHeaders);
                        loadLightBoxPage(html);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DIDLogger.d(TAG, "The request did not complete successfully.", error);
                        // Releases the context lock taken in triggerWebViewLoad. onReceivedError
                        // then reports -6 to the owner through both onResponse and onFinish.
                        contextMonitor.allowContextSwitch();
                        onReceivedError(-6);
                    }
                });
        didWebViewLoadRequest.setTag(VOLLEY_WEB_VIEW_TAG);
        webViewLoadRequests.add(didWebViewLoadRequest);
    }

    protected boolean isWebViewLoading() {
        return webView.isLoading();
    }

    protected boolean isLightBoxBridgeReady() {
        boolean bridgeIsReady = bridgeToLightBox.isReady();
        DIDLogger.d(TAG, String.format("isLightBoxBridgeReady: %s",
                bridgeIsReady ? "YES" : "NO"));
        return bridgeIsReady;
    }

    /**
     * Stores the request, then picks one of three paths. If the web view is loading, nothing more
     * happens. If the bridge is ready and the page is fresh, handleRequest runs unless a request
     * was already shown. Otherwise the page is fetched again. Example: loaded 5 minutes ago with a
     * ready bridge and madeRequest false gives handleRequest; loaded 20 minutes ago gives a
     * refetch. The staleness check can itself clear madeRequest.
     */
    protected void onResume(DIDRequest didRequest) throws Throwable {
        this.didRequest = didRequest;
        if (isWebViewLoading()) {
            DIDLogger.i(TAG, "web view is loading, so we can't handle requests and we " +
                    "shouldn't attempt to load LB again");
        } else if (isLightBoxBridgeReady() && !isLightBoxReloadQueryRequired()) {
            if (!hasMadeRequest()) {
                handleRequest();
            }
        } else {
            DIDLogger.i(TAG, "Bad bridge connection or stale data, need to reload LB");
            requestLightBoxPageData();
        }
    }

    /**
     * The same owner is also given to the web view, so web view callbacks and bridge callbacks
     * reach one target.
     */
    protected void setBridgeOwner(DIDWebViewBridgeOwner bridgeOwner) {
        this.bridgeOwner = bridgeOwner;
        webView.updateCallback(bridgeOwner);
    }

    protected boolean hasMadeRequest() {
        DIDLogger.i(TAG, String.format("******** CHECKING Request status: %s",
                ((madeRequest) ? "ACTIVE" : "INACTIVE ** ")));
        return madeRequest;
    }

    protected void updateContext(Context freshContext) {
        DIDLogger.d(TAG, "context was updated");
        contextMonitor.updateContext(freshContext);
    }

    /**
     * Cancels and stops the fetch queue, detaches the web view from the bridge, and removes the
     * didWebToNative interface from the web view.
     */
    protected void cleanUp() {
        webViewLoadRequests.cancelAll(VOLLEY_WEB_VIEW_TAG);
        webViewLoadRequests.stop();

        bridgeToLightBox.setWebCommunication(null);
        webView.cleanUp(DID_WEB_TO_NATIVE);
    }

    protected void cancelRequest() {
        DIDLogger.d(TAG, "cancelRequest() called.");

        // The cancellation response is built from the old request before the request is replaced,
        // so the caller gets a response tied to what it asked for.
        didResponse = DIDResponse.fromRequest(didRequest, 0, new DIDException("USER_CANCELLED"));

        madeRequest = false;

        didRequest = new DIDRequest(-1);
        Context context = contextMonitor.getCurrentContext();
        // The cancellation goes both to the session delegate manager and to the bridge owner's
        // onFinish.
        DIDSessionDelegateManager.getInstance().sendResponse(context, didResponse);
        bridgeOwner.onFinish(didResponse);
    }

    protected void setResponse(DIDResponse response) {
        didResponse = response;
    }

    protected void requestClose() throws Throwable {
        bridgeToLightBox.requestClose();
    }

    /**
     * Set to true by handleRequest once a page for the current request has been shown. It is
     * cleared by cancel, external login, sync, prepareToDisplayNextPage and the staleness check.
     * It is volatile, so a write on one thread is visible to reads on another.
     */
    private volatile boolean madeRequest = false;

    /**
     * Called when LightBox has signaled it is ready to receive commands.
     */
    @Override
    @DIDInternalElement
    public void bridgeReady() {
        // Pairs with preventContextSwitch in triggerWebViewLoad. The owner is told the page is
        // ready before any next-page step.
        contextMonitor.allowContextSwitch();
        bridgeOwner.onReady();
        // Don't move on to the next page while a social interaction is in progress.
        if (!hasMadeRequest() && !bridgeToLightBox.isHandlingSocialInteraction()) {
            prepareToDisplayNextPage();
        }
    }

    @Override
    @DIDInternalElement
    public void close() {
        // Only here, in cancelRequest and in onReceivedError does the owner get onFinish. The
        // success callbacks below only call onResponse.
        DIDLogger.d(TAG, "close() called.");
        bridgeOwner.onFinish(didResponse);
    }

    @Override
    @DIDInternalElement
    public void createSuccess() {
        // Each success callback builds a response with its own code and the current request, then
        // passes it to the owner's onResponse.
        DIDLogger.d(TAG, "createSuccess() called.");
        didResponse = new DIDResponse(DIDResponseCode.RESPONSE_CREATE_SUCCESS, didRequest);
        bridgeOwner.onResponse(didResponse);
    }

    @Override
    @DIDInternalElement
    public void updateSuccess(String delta) {
        DIDLogger.d(TAG, "updateSuccess() called.");
        try {
            // The DIDResponse constructor that takes a payload can throw a checked Throwable.
            // rethrow passes it on unchanged without declaring it.
            didResponse = new DIDResponse(DIDResponseCode.RESPONSE_UPDATE_SUCCESS, delta, didRequest);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        bridgeOwner.onResponse(didResponse);
        // Only the SSO PPU request goes on to the SSO success response and optional welcome view.
        if (didRequest.getRequestCode() == DIDRequestCode.REQUEST_SSO_PPU) {
            // Sends the SSO success response first. The welcome view is shown only when the
            // session config enables it.
            DIDSSOLoginManagerDelegate.sendSuccessfulSSOLoginResponse();
            if (DIDSessionConfig.getShowSSOWelcomeView())
                DIDSSOLoginManagerDelegate.showWelcomeMessage();
        }
    }

    @Override
    @DIDInternalElement
    public void loginSuccess() {
        DIDLogger.d(TAG, "loginSuccess() called.");
        // The session is finalized before the owner sees the login success response.
        DIDSessionManager.sharedInstance(contextMonitor.getCurrentContext()).finalizeLogin();
        didResponse = new DIDResponse(DIDResponseCode.RESPONSE_LOGIN_SUCCESS, didRequest);
        bridgeOwner.onResponse(didResponse);
    }

    @Override
    @DIDInternalElement
    public void externalLogin(final String data) {
        DIDLogger.d(TAG, "externalLogin() called.");
        // Clearing madeRequest means a later onResume with a fresh, ready bridge calls
        // handleRequest again for the current request.
        madeRequest = false;
        bridgeOwner.externalLogin(data, didRequest.getRequestData());
    }

    /**
     * @param data a stringified JSON object with the web metrics to log through DIDTracker.
     */
    @Override
    @DIDInternalElement
    public void sendMetrics(final String data) {
        DIDLogger.d(TAG, "sendMetrics() called.: " + data);
        // The string is passed through unparsed; DIDTracker does the parsing.
        DIDTracker.getInstance(contextMonitor.getCurrentContext()).logWebEventForJSONString(data);
    }

    @Override
    @DIDInternalElement
    public void optInSuccess(String newsletters) {
        DIDLogger.d(TAG, "optInSuccess() called.");
        try {
            didResponse = new DIDResponse(DIDResponseCode.RESPONSE_OPT_IN_SUCCESS, newsletters, didRequest);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        bridgeOwner.onResponse(didResponse);
    }

    @Override
    @DIDInternalElement
    public void reauthSuccess() {
        DIDLogger.d(TAG, "reauthSuccess() called.");
        didResponse = new DIDResponse(DIDResponseCode.RESPONSE_REAUTH_SUCCESS, didRequest);
        bridgeOwner.onResponse(didResponse);
    }

    @Override
    @DIDInternalElement
    public void handleOpenUrl(String url, String options) {
        DIDLogger.d(TAG, "handleOpenUrl() called");
        bridgeOwner.onOpenUrl(url, options);
    }

    @Override
    @DIDInternalElement
    public void emailVerificationComplete(String errorCode) {
        DIDLogger.d(TAG, "emailVerificationComplete() called.");
        // A null errorCode selects the success form of the callback data. Any other value is
        // wrapped in a DIDException and uses the other code.
        if (errorCode == null)
            didResponse = new EmailVerificationCallbackData(
                    35, didRequest);
        else
            didResponse = new EmailVerificationCallbackData(
                    36, didRequest, new DIDException(errorCode));
        bridgeOwner.onResponse(didResponse);
    }

    @Override
    @DIDInternalElement
    public void handleSocialSynchronization() {
        // The social sync runs first, then the native sync, which also clears madeRequest.
        bridgeToLightBox.handleSocialSynchronization();
        handleNativeSynchronization();
    }

    @Override
    @DIDTrace
    @DIDInternalElement
    public void handleNativeSynchronization() {
        DIDLogger.d(TAG, "handleNativeSynchronization() called.");
        bridgeToLightBox.sync();
        madeRequest = false;
    }

    @Override
    @DIDInternalElement
    public void handleLogout() {
        DIDLogger.i(TAG, "handleLogout() called.");
        // Logs out first. A null request is replaced with a DIDRequest built from -1, so the
        // logout response always has a request object.
        DIDSessionManager.sharedInstance(contextMonitor.getCurrentContext()).logout();
        if (didRequest == null) {
            didRequest = new DIDRequest(-1);
        }
        didResponse = new DIDResponse(DIDResponseCode.RESPONSE_LOGOUT, didRequest);
        bridgeOwner.onResponse(didResponse);
    }

    @Override
    @DIDInternalElement
    public void showLoader(boolean shouldShow) {
        DIDLogger.d(TAG, "showLoader(" + shouldShow + ") called.");
        bridgeOwner.showLoader(shouldShow);
    }

    @Override
    @DIDInternalElement
    public void setCloseBehavior(boolean showCloseButton, boolean preventCloseEvent) {
        DIDLogger.d(TAG, "showClose(" + showCloseButton + ", " + preventCloseEvent + ") called.");
        bridgeOwner.showClose(showCloseButton, preventCloseEvent);
    }

    @Override
    @DIDTrace
    @DIDInternalElement
    public void prepareToDisplayNextPage() {
        // When the bridge is ready, this clears madeRequest and shows the READY page. The bridge's
        // own prepareToDisplayNextPage runs whether or not the bridge is ready.
        DIDLogger.d(TAG, "prepareToDisplayNextPage() called.");
        if (isLightBoxBridgeReady()) {
            madeRequest = false;
            try {
                bridgeToLightBox.showPage(DIDLightBoxPageName.READY);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
        bridgeToLightBox.prepareToDisplayNextPage();
    }

    @DIDTrace
    protected void handleRequest() throws Throwable {
        DIDLogger.i(TAG, "handleRequest() : "+
                ((didRequest != null) ? didRequest.toString() : null));

        if (didRequest == null) {
            return;
        }

        boolean requestFulfilled = true;
        switch (didRequest.getRequestCode()) {
            case DIDRequestCode.REQUEST_LOGIN:
                bridgeToLightBox.showPage(DIDLightBoxPageName.LOGIN, didRequest.getRequestData());
                break;
            case DIDRequestCode.REQUEST_REAUTH:
                bridgeToLightBox.showPage(DIDLightBoxPageName.REAUTH, didRequest.getRequestData());
                break;
            case DIDRequestCode.REQUEST_UPDATE_PROFILE:
                bridgeToLightBox.showPage(DIDLightBoxPageName.UPDATE_PROFILE, didRequest.getRequestData());
                break;
            case DIDRequestCode.REQUEST_CREATE_PROFILE:
                bridgeToLightBox.showPage(DIDLightBoxPageName.CREATE_PROFILE, didRequest.getRequestData());
                break;
            case DIDRequestCode.REQUEST_FORGOT_USERNAME:
                bridgeToLightBox.showPage(DIDLightBoxPageName.FORGOT_USERNAME);
                break;
            case DIDRequestCode.REQUEST_FORGOT_PASSWORD:
                bridgeToLightBox.showPage(DIDLightBoxPageName.FORGOT_PASSWORD);
                break;
            case DIDRequestCode.REQUEST_UPDATE_DISPLAYNAME:
                bridgeToLightBox.showPage(DIDLightBoxPageName.UPDATE_DISPLAYNAME, didRequest.getRequestData());
                break;
            case DIDRequestCode.REQUEST_NEWSLETTERS:
                bridgeToLightBox.showPage(DIDLightBoxPageName.NEWSLETTERS, didRequest.getRequestData());
                break;
            case DIDRequestCode.REQUEST_SOCIAL_REGISTRATION:
                bridgeToLightBox.showPage(DIDLightBoxPageName.SOCIAL_REGISTRATION, didRequest.getRequestData());
                break;
            case DIDRequestCode.REQUEST_ACTIVITY:
                bridgeToLightBox.showPage(DIDLightBoxPageName.REQUEST_ACTIVITY, didRequest.getRequestData());
                break;
            case DIDRequestCode.REQUEST_EMAIL_VERIFICATION:
                bridgeToLightBox.showPage(DIDLightBoxPageName.EMAIL_VERIFICATION, didRequest.getRequestData());
                break;
            // Both social-login exception codes open the same handler page.
            case DIDRequestCode.REQUEST_SOCIAL_LOGIN_EXCEPTION:
            case DIDRequestCode.REQUEST_SOCIAL_LOGIN_EXCEPTION_OTHER:
                bridgeToLightBox.showPage(DIDLightBoxPageName.SOCIAL_LOGIN_EXCEPTION_HANDLER, didRequest.getRequestData());
                break;
            case DIDRequestCode.REQUEST_PPU:
            // SSO PPU shares the PPU page. The difference only matters later, in updateSuccess.
            case DIDRequestCode.REQUEST_SSO_PPU:
                bridgeToLightBox.showPage(DIDLightBoxPageName.PPU, didRequest.getRequestData());
                break;
            default:
                DIDLogger.e(TAG, "Invalid request");
                // An unknown code shows nothing and leaves requestFulfilled false, so madeRequest
                // becomes false.
                requestFulfilled = false;
                break;
        }

        // During a social interaction the flag keeps its previous value. Example: REQUEST_LOGIN
        // outside a social flow opens LOGIN and sets madeRequest to true, so a later onResume on a
        // fresh, ready page does not open it again.
        if (!bridgeToLightBox.isHandlingSocialInteraction()) {
            madeRequest = requestFulfilled;
        }
    }

    @Override
    @DIDInternalElement
    public void onReceivedError(int errorCode) {
        // The error code is used both as the response code and as the exception's code. The owner
        // receives onResponse and then onFinish.
        didResponse = new DIDResponse(errorCode, didRequest, new DIDException(errorCode));
        bridgeOwner.onResponse(didResponse);
        bridgeOwner.onFinish(didResponse);
    }

    @Override
    @DIDInternalElement
    public void onPageStarted(String url) {
        DIDLogger.d(TAG, "onPageStarted() " + url);
        bridgeOwner.onPageStarted();
    }

    @Override
    @DIDInternalElement
    public void onPageFinished(String url) {
        DIDLogger.d(TAG, "onPageFinished() " + url);
        // The URL is stored only once the bridge is ready. The bridge is injected after every
        // finished load, so each new page gets it again.
        if (isLightBoxBridgeReady()) {
            webView.attemptUrlStore(url);
        }
        bridgeToLightBox.bridgeInject();
    }

    /**
     * Reports whether a request is currently active on the LightBox page.
     */
    @Override
    @DIDInternalElement
    public boolean isLoadingPage() {
        // Returns the madeRequest flag, the same value that hasMadeRequest returns.
        DIDLogger.i(TAG, String.format("******** CHECKING Page status: %s", ((madeRequest) ? "ACTIVE" :
                "INACTIVE **** ")));
        return madeRequest;
    }

    /**
     * Fetches an API key through GuestController and, once received, hands it to the
     * LightBox bridge.
     */
    private void preLoadApiKey(Context appContext) {
        DIDLogger.d(TAG, "Preloading API key");
        // The API call runs through a GuestController built on the given context, and the result
        // arrives in the listeners below.
        GuestController guestController = new GuestController(appContext);
        guestController.handleApiRequest(
                new Response.Listener<ImprovedGuestControllerResponse>() {
                    @Override
                    public void onResponse(ImprovedGuestControllerResponse response) {
                        DIDLogger.d(TAG, "Preload: GC success");

                        // Reads the api-key response header. If either the key or the bridge is
                        // null, nothing is sent.
                        String apiKey = response.getHeaders().get("api-key");
                        if (apiKey != null && bridgeToLightBox != null) {
                            // Example: client id "app" and key "k1" produce
                            // {"data":{"app.api":"k1"}}.
                            String apiKeyJson = String.format("{\"data\":{\"%s.api\":\"%s\"}}",
                                    DIDSessionConfig.getClientId(),
                                    apiKey);
                            bridgeToLightBox.setData(apiKeyJson);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged, and the bridge is left without a preloaded
                        // key.
                        DIDLogger.d(TAG, "Preload: GC error", error);
                    }
                }
        );
    }

    /**
     * Returns true if the LightBox page has to be requested again: it was never loaded, it was
     * loaded longer ago than the reload threshold, or nothing is loading and the bridge is not ready.
     */
    private boolean isLightBoxReloadQueryRequired() {
        // Never loaded gives true. If the time since the last load is at or above the threshold,
        // it returns true and clears madeRequest. Otherwise it returns true only when the view is
        // not loading and the bridge is not ready. Example: a load 16 minutes ago is 960000 ms,
        // which is at least 900000 ms, so a reload is required. A load 2 minutes ago with the view
        // idle and the bridge not ready also requires one.
        boolean isLBReloadQueryRequired = true;

        if (dateWebViewLastLoaded != null) {
            isLBReloadQueryRequired = false;
            if (getTimeElapsedSinceLastWebViewLoad() >= LIGHTBOX_RELOAD_TIME_THRESHOLD) {
                DIDLogger.d(TAG, "isLightBoxReloadQueryRequired() detected LB reload required.");
                isLBReloadQueryRequired = true;
                madeRequest = false;
            } else {
                if (isWebViewLoading() || bridgeToLightBox.isReady()) {
                    isLBReloadQueryRequired = false;
                } else {
                    isLBReloadQueryRequired = true;
                }
            }
        }
        return isLBReloadQueryRequired;
    }

    /**
     * Determines how many milliseconds have passed since the current page was loaded.
     * @return milliseconds elapsed since the last web view load.
     */
    private long getTimeElapsedSinceLastWebViewLoad() {
        long timeAfterStartFilteringBranchLogs = System.currentTimeMillis();
        // Callers must ensure dateWebViewLastLoaded is non-null, because it is unboxed here. This
        // uses the wall clock, so a clock moved backwards gives a negative value, which stays
        // under the threshold.
        long timeElapsed = (timeAfterStartFilteringBranchLogs - dateWebViewLastLoaded);
        // Integer division: 90500 ms is logged as 90 seconds.
        DIDLogger.i(TAG, "Time since last web view load: " + (timeElapsed / 1000) + " seconds");
        return timeElapsed;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, even if
        // it is checked. The RuntimeException return type lets callers write throw rethrow(t),
        // which ends the branch for the compiler; the method never returns normally.
        throw (T) thrown;
    }
}
