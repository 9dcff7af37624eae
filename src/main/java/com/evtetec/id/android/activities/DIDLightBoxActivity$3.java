/*
 * Bridge owner for the lightbox web view. It turns bridge callbacks into messages on the
 * activity's webViewStateHandler, activity results, session responses, child windows, social-login
 * launches and browser prompts. Each interface method packs its arguments and a join point into an
 * AspectJ closure that is passed to TraceAspect, and the real work runs in the matching static
 * ...Body method. The static join-point descriptors are built once when the class loads. All
 * activity state is reached through lightBoxActivity. The two progress fields gate whether
 * progress values are forwarded or first replaced by a start message.
 */
package com.evtetec.id.android.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebView;

import com.evtetec.id.android.DIDActivityLauncher;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDRequest;
import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.DIDSessionDelegateManager;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;
import com.evtetec.id.android.constants.DIDRequestCode;
import com.evtetec.id.android.constants.DIDResponseCode;
import com.evtetec.id.android.external.DIDExternalUtils;
import com.evtetec.id.android.log.DIDTracker;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
class DIDLightBoxActivity$3 implements DIDWebViewBridgeOwner {
    /**
     * Static descriptors, one per traced method. Each is built once by initJoinPoints and used to
     * create a new join point on every call.
     */
    private static JoinPoint.StaticPart externalLoginPoint = null;
    private static JoinPoint.StaticPart onCloseWindowPoint = null;
    private static JoinPoint.StaticPart onCreateWindowPoint = null;
    private static JoinPoint.StaticPart onFinishPoint = null;
    private static JoinPoint.StaticPart onOpenUrlPoint = null;
    private static JoinPoint.StaticPart onPageStartedPoint = null;
    private static JoinPoint.StaticPart onProgressChangedPoint = null;
    private static JoinPoint.StaticPart onReadyPoint = null;
    private static JoinPoint.StaticPart onResponsePoint = null;
    private static JoinPoint.StaticPart showClosePoint = null;
    private static JoinPoint.StaticPart showLoaderPoint = null;
    /**
     * Reason strings that onOpenUrlBody records as the failure detail when it cannot open a link.
     */
    private static final String OPEN_URL_ERROR_NO_URL = "Null URL";
    private static final String OPEN_URL_ERROR_NO_CONTEXT = "Dead context";
    final DIDLightBoxActivity lightBoxActivity;
    /**
     * Becomes true in onPageStartedBody, or on the first progress report while the view was
     * already loading. Nothing in this class sets it back to false.
     */
    private boolean hasStartedProgressTracking;
    /**
     * Snapshot taken once at construction. When it is true, progress reports are held back until
     * tracking has started.
     */
    private final boolean wasWebViewLoadingUponCreation;

    static {
        initJoinPoints();
    }

    DIDLightBoxActivity$3(DIDLightBoxActivity lightBoxActivity) {
        this.lightBoxActivity = lightBoxActivity;
        // The activity's lightBoxInteraction must already exist when the owner is built, because
        // it is read here.
        this.wasWebViewLoadingUponCreation = this.lightBoxActivity.lightBoxInteraction.isWebViewLoading();
        this.hasStartedProgressTracking = false;
    }

    @Override
    @DIDTrace
    public void onPageStarted() {
        try {
            // Methods without arguments build the join point from just the static part and this.
            TraceAspect.aspectOf().weaveJoinPoint(new DIDLightBoxActivity$3$AjcClosure1(new Object[]{this, Factory.makeJP(onPageStartedPoint, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @DIDTrace
    public void onProgressChanged(int progress) {
        try {
            // The int progress is boxed once for the closure state and again for the join point
            // arguments. AjcClosure3 unboxes it before calling onProgressChangedBody.
            TraceAspect.aspectOf().weaveJoinPoint(new DIDLightBoxActivity$3$AjcClosure3(new Object[]{this, Conversions.intObject(progress), Factory.makeJP(onProgressChangedPoint, this, this, Conversions.intObject(progress))}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @DIDTrace
    public void onReady() {
        try {
            TraceAspect.aspectOf().weaveJoinPoint(new DIDLightBoxActivity$3$AjcClosure5(new Object[]{this, Factory.makeJP(onReadyPoint, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @DIDTrace
    public void onCloseWindow() {
        try {
            TraceAspect.aspectOf().weaveJoinPoint(new DIDLightBoxActivity$3$AjcClosure7(new Object[]{this, Factory.makeJP(onCloseWindowPoint, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @DIDTrace
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            // This is the only traced method here with a result. The closure returns
            // onCreateWindowBody's boolean boxed, and it is unboxed here for the WebView.
            return Conversions.booleanValue(TraceAspect.aspectOf().weaveJoinPoint(new DIDLightBoxActivity$3$AjcClosure9(new Object[]{this, view, Conversions.booleanObject(isDialog), Conversions.booleanObject(isUserGesture), resultMsg, Factory.makeJP(onCreateWindowPoint, this, this, new Object[]{view, Conversions.booleanObject(isDialog), Conversions.booleanObject(isUserGesture), resultMsg})}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @DIDTrace
    public void onResponse(DIDResponse response) {
        try {
            TraceAspect.aspectOf().weaveJoinPoint(new DIDLightBoxActivity$3$AjcClosure11(new Object[]{this, response, Factory.makeJP(onResponsePoint, this, this, response)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @DIDTrace
    public void onFinish(DIDResponse response) {
        try {
            TraceAspect.aspectOf().weaveJoinPoint(new DIDLightBoxActivity$3$AjcClosure13(new Object[]{this, response, Factory.makeJP(onFinishPoint, this, this, response)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @DIDTrace
    public void showLoader(boolean show) {
        try {
            TraceAspect.aspectOf().weaveJoinPoint(new DIDLightBoxActivity$3$AjcClosure15(new Object[]{this, Conversions.booleanObject(show), Factory.makeJP(showLoaderPoint, this, this, Conversions.booleanObject(show))}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @DIDTrace
    public void showClose(boolean showCloseButton, boolean stopCloseEvent) {
        try {
            TraceAspect.aspectOf().weaveJoinPoint(new DIDLightBoxActivity$3$AjcClosure17(new Object[]{this, Conversions.booleanObject(showCloseButton), Conversions.booleanObject(stopCloseEvent), Factory.makeJP(showClosePoint, this, this, Conversions.booleanObject(showCloseButton), Conversions.booleanObject(stopCloseEvent))}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @DIDTrace
    public void externalLogin(String request, String options) {
        try {
            TraceAspect.aspectOf().weaveJoinPoint(new DIDLightBoxActivity$3$AjcClosure19(new Object[]{this, request, options, Factory.makeJP(externalLoginPoint, this, this, request, options)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @DIDTrace
    public void onOpenUrl(String url, String options) {
        try {
            TraceAspect.aspectOf().weaveJoinPoint(new DIDLightBoxActivity$3$AjcClosure21(new Object[]{this, url, options, Factory.makeJP(onOpenUrlPoint, this, this, url, options)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Each signature string gives, in order, the modifiers, the name, the declaring type, the
     * colon-separated parameter types, the parameter names, the exceptions and the return type.
     * The final argument is a position value.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DIDLightBoxActivity.java", DIDLightBoxActivity$3.class);
        onPageStartedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageStarted", "com.evtetec.id.android.activities.DIDLightBoxActivity$3", "", "", "", "void"), 400);
        onProgressChangedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onProgressChanged", "com.evtetec.id.android.activities.DIDLightBoxActivity$3", "int", "newProgress", "", "void"), 410);
        onOpenUrlPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOpenUrl", "com.evtetec.id.android.activities.DIDLightBoxActivity$3", "java.lang.String:java.lang.String", "url:options", "", "void"), 662);
        onReadyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReady", "com.evtetec.id.android.activities.DIDLightBoxActivity$3", "", "", "", "void"), 428);
        onCloseWindowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCloseWindow", "com.evtetec.id.android.activities.DIDLightBoxActivity$3", "", "", "", "void"), 444);
        onCreateWindowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateWindow", "com.evtetec.id.android.activities.DIDLightBoxActivity$3", "android.webkit.WebView:boolean:boolean:android.os.Message", "view:isDialog:isUserGesture:resultMsg", "", "boolean"), 465);
        onResponsePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.evtetec.id.android.activities.DIDLightBoxActivity$3", "com.evtetec.id.android.DIDResponse", "response", "", "void"), 574);
        onFinishPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFinish", "com.evtetec.id.android.activities.DIDLightBoxActivity$3", "com.evtetec.id.android.DIDResponse", "response", "", "void"), 584);
        showLoaderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showLoader", "com.evtetec.id.android.activities.DIDLightBoxActivity$3", "boolean", "show", "", "void"), 602);
        showClosePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showClose", "com.evtetec.id.android.activities.DIDLightBoxActivity$3", "boolean:boolean", "showCloseButton:stopCloseEvent", "", "void"), 611);
        externalLoginPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "externalLogin", "com.evtetec.id.android.activities.DIDLightBoxActivity$3", "java.lang.String:java.lang.String", "request:options", "", "void"), 621);
    }

    /**
     * Sends what = 9 and marks tracking as started, so every later onProgressChangedBody call
     * forwards its progress.
     */
    static final void onPageStartedBody(DIDLightBoxActivity$3 owner, JoinPoint thisJoinPoint) {
        DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onPageStarted() called");
        Message webViewStateMessage = new Message();
        webViewStateMessage.what = 9;
        owner.lightBoxActivity.webViewStateHandler.sendMessage(webViewStateMessage);
        owner.hasStartedProgressTracking = true;
    }

    static final void onProgressChangedBody(DIDLightBoxActivity$3 owner, int progress, JoinPoint thisJoinPoint) {
        Message webViewStateMessage = new Message();
        // Example: if the view was idle at construction, progress 40 is sent as what = 23, arg1 =
        // 40. If the view was already loading and no page start has been seen, the first report
        // (say 40) becomes what = 9 and its value is dropped. The next report, say 60, then goes
        // out as 23 with arg1 = 60.
        if (!owner.wasWebViewLoadingUponCreation || owner.hasStartedProgressTracking) {
            DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onProgressChanged() called, progress = " + progress);
            webViewStateMessage.what = 23;
            webViewStateMessage.arg1 = progress;
        } else {
            DIDLogger.i(DIDLightBoxActivity.TAG, "the web view has already been loading, but we hadn't been tracking progress in the WebActivity's bridge owner. That starts now");
            owner.hasStartedProgressTracking = true;
            webViewStateMessage.what = 9;
        }
        // Exactly one message leaves per call, whichever branch built it.
        owner.lightBoxActivity.webViewStateHandler.sendMessage(webViewStateMessage);
    }

    static final void onReadyBody(DIDLightBoxActivity$3 owner, JoinPoint thisJoinPoint) throws Throwable {
        DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onReady() called");
        // Network monitoring on the activity's context is removed on every onReady, before the
        // request is handled.
        owner.lightBoxActivity.removeAnyActiveNetworkMonitoring(owner.lightBoxActivity.mContext);
        if (!owner.lightBoxActivity.lightBoxInteraction.hasMadeRequest()) {
            // handleRequest runs only while hasMadeRequest reports false, so the request is not
            // issued from here again once it has been made.
            owner.lightBoxActivity.lightBoxInteraction.handleRequest();
        }
        // Non-silent request codes always send what = 8. Silent codes skip it, except
        // REQUEST_NEWSLETTERS, which is silent-checked but still sends it.
        if (!DIDWebUtils.isSilentRequest(owner.lightBoxActivity.mRequest.getRequestCode()) || owner.lightBoxActivity.mRequest.getRequestCode() == DIDRequestCode.REQUEST_NEWSLETTERS) {
            Message webViewStateMessage = new Message();
            webViewStateMessage.what = 8;
            owner.lightBoxActivity.webViewStateHandler.sendMessage(webViewStateMessage);
        }
    }

    /**
     * Builds a SEND intent for e-mail apps. The single recipient and a given cc are each wrapped
     * in a one-element array.
     */
    final Intent emailIntent(Context context, String to, String subject, String body, String cc) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{to});
        intent.putExtra("android.intent.extra.TEXT", body);
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        // A null cc leaves a null extra instead of an array holding null. The to recipient is
        // wrapped even when null.
        intent.putExtra("android.intent.extra.CC", cc == null ? null : new String[]{cc});
        // The message/rfc822 type marks the content as an e-mail message for apps that handle
        // SEND.
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * Builds a child WebView with its own DIDLightBoxActivity$3$1 client and pushes it onto the
     * activity's webViewGroup. It then hands the view to the requesting WebView through the
     * transport in resultMsg and sends what = 17.
     */
    static final boolean onCreateWindowBody(DIDLightBoxActivity$3 owner, WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg, JoinPoint thisJoinPoint) {
        DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onCreateWindow() called");
        try {
            WebView newWebView = new WebView(owner.lightBoxActivity.mContext);
            newWebView.setWebViewClient(new DIDLightBoxActivity$3$1(owner));
            owner.lightBoxActivity.webViewGroup.push(newWebView);
            // resultMsg.obj carries the WebView.WebViewTransport. When it is null, setWebView is
            // skipped, but the message is still sent back.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            if (transport != null) {
                transport.setWebView(newWebView);
            }
            // sendToTarget returns the message to the WebView that asked for the window. It must
            // come after setWebView so the new view is attached.
            resultMsg.sendToTarget();
            Message webViewStateMessage = new Message();
            webViewStateMessage.what = 17;
            owner.lightBoxActivity.webViewStateHandler.sendMessage(webViewStateMessage);
        } catch (Exception ex) {
            // Any failure, including one after the new view was pushed, is only logged. The method
            // still reports success below.
            DIDLogger.logException(DIDLightBoxActivity.TAG, ex);
        }
        // true tells the WebView that a window was created, whether or not the steps above
        // succeeded.
        return true;
    }

    static final void onCloseWindowBody(DIDLightBoxActivity$3 owner, JoinPoint thisJoinPoint) {
        DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onCloseWindow() called");
        Message webViewStateMessage = new Message();
        // Sends what = 16 with no arguments. This class does not close or pop a web view itself.
        webViewStateMessage.what = 16;
        owner.lightBoxActivity.webViewStateHandler.sendMessage(webViewStateMessage);
    }

    static final void onResponseBody(DIDLightBoxActivity$3 owner, DIDResponse response, JoinPoint thisJoinPoint) {
        DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onResponse() called");
        // A null response is ignored: no result is set and nothing is sent to the session
        // delegate.
        if (response != null) {
            owner.lightBoxActivity.setResult(response.getResponseCode(), owner.lightBoxActivity.getIntent());
            DIDSessionDelegateManager.getInstance().sendResponse(owner.lightBoxActivity.mContext, response);
        }
    }

    static final void onFinishBody(DIDLightBoxActivity$3 owner, DIDResponse response, JoinPoint thisJoinPoint) {
        DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onFinish() called");
        // If the context is no longer alive, nothing happens: no result is set, and neither the
        // page preparation nor finish runs.
        if (DIDUtils.isContextAlive(owner.lightBoxActivity.mContext)) {
            if (response != null) {
                // A non-null response only sets the activity result here. It is not sent to the
                // session delegate, unlike in onResponseBody.
                owner.lightBoxActivity.setResult(response.getResponseCode(), owner.lightBoxActivity.getIntent());
            } else {
                // A null response reports a cancellation carrying a DIDRequest built with code -1,
                // and leaves the activity result unset.
                DIDSessionDelegateManager.getInstance().sendResponse(owner.lightBoxActivity.mContext, new DIDResponse(DIDResponseCode.RESPONSE_CANCELLED, new DIDRequest(-1)));
            }
            // This runs on both paths before finish, so the interaction is prepared for the next
            // page before the activity closes.
            owner.lightBoxActivity.lightBoxInteraction.prepareToDisplayNextPage();
            owner.lightBoxActivity.finish();
        }
    }

    static final void showLoaderBody(DIDLightBoxActivity$3 owner, boolean show, JoinPoint thisJoinPoint) {
        DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's showLoader(" + show + ") called");
        Message webViewStateMessage = new Message();
        // show true sends what = 19, and false sends what = 20.
        webViewStateMessage.what = show ? 19 : 20;
        owner.lightBoxActivity.webViewStateHandler.sendMessage(webViewStateMessage);
    }

    static final void showCloseBody(DIDLightBoxActivity$3 owner, boolean showCloseButton, boolean stopCloseEvent, JoinPoint thisJoinPoint) throws Throwable {
        DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's showClose(showCloseButton=" + showCloseButton + ", stopCloseEvent=" + stopCloseEvent + ") called");
        // Both flags are written on the activity before the navigation UI message is built and
        // sent, so that message follows the new values.
        owner.lightBoxActivity.mShowCloseButton = showCloseButton;
        owner.lightBoxActivity.mStopCloseEvent = stopCloseEvent;
        owner.lightBoxActivity.webViewStateHandler.sendMessage(owner.lightBoxActivity.constructSetNavigationUIMessage());
    }

    static final void externalLoginBody(DIDLightBoxActivity$3 owner, String request, String options, JoinPoint thisJoinPoint) throws Throwable {
        DIDLogger.i(DIDLightBoxActivity.TAG, "externalLogin called with request " + request);
        // A null or empty request is logged and dropped before any JSON parsing.
        if (DIDUtils.isNullOrEmpty(request)) {
            DIDLogger.e(DIDLightBoxActivity.TAG, "externalLogin bad request null");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(request);
            if (DIDUtils.hasKey(jsonObject, "namespace")) {
                // optionalConfigs is copied from options into the request JSON. If options is
                // malformed or lacks that key, a JSONException is thrown, which the catch below
                // logs, so nothing is launched.
                jsonObject.put("optionalConfigs", new JSONObject(options).get("optionalConfigs"));
                String modifiedRequest = JSONObjectInstrumentation.toString(jsonObject);
                DIDLogger.v(DIDLightBoxActivity.TAG, "DIDSocialRegistrationActivity request: " + modifiedRequest);
                String extNamespace = jsonObject.getString("namespace");
                // The activity's mRequest is replaced by a request whose code comes from the
                // namespace and whose body is the modified JSON. This is the request the launcher
                // receives.
                owner.lightBoxActivity.mRequest = new DIDRequest(DIDExternalUtils.getRequestCode(extNamespace), modifiedRequest);
                // The namespace is compared ignoring case: AM-FACEBOOK gives api:launch:facebook
                // and AM-GOOGLE gives api:launch:google. Any other namespace passes a null event
                // name to logInstantEvent, and the launch still goes ahead.
                String timedEvent = extNamespace.equalsIgnoreCase("AM-FACEBOOK") ? "api:launch:facebook" : extNamespace.equalsIgnoreCase("AM-GOOGLE") ? "api:launch:google" : null;
                DIDTracker.getInstance(owner.lightBoxActivity.mContext).logInstantEvent(timedEvent, null, null, false);
                new DIDActivityLauncher(DIDSocialRegistrationActivity.class).attemptLaunchAndSaveCurrentActivity(owner.lightBoxActivity.mContext, owner.lightBoxActivity.mRequest);
                return;
            }
            // Reached only when the JSON parsed but has no namespace key. Nothing is launched.
            DIDLogger.e(DIDLightBoxActivity.TAG, "externalLogin bad request " + request);
        } catch (JSONException e) {
            DIDLogger.logException(DIDLightBoxActivity.TAG, e);
        }
    }

    static final void onOpenUrlBody(DIDLightBoxActivity$3 owner, String url, String params, JoinPoint thisJoinPoint) {
        DIDLogger.i(DIDLightBoxActivity.TAG, "onOpenUrl called with url " + url);
        DIDTracker tracker = DIDTracker.getInstance(owner.lightBoxActivity.mContext);
        // The correlation id is created before validation, so a failure is recorded and closed
        // under the same event id.
        String eventId = tracker.correlationIdForNewTimedEvent("event:externallink", false);
        if (url == null || !DIDUtils.isContextAlive(owner.lightBoxActivity.mContext)) {
            // Example: a null url records Null URL. A non-null url with a dead context records
            // Dead context. In both cases the timed event is logged and no dialog is shown.
            tracker.trackError(eventId, "BROWSER_LAUNCH_FAILURE", "UNKNOWN_ERROR", url == null ? OPEN_URL_ERROR_NO_URL : OPEN_URL_ERROR_NO_CONTEXT);
            tracker.logTimedEvent(eventId, false);
            return;
        }
        Uri uriFromUrl = Uri.parse(url);
        // The url is parsed only after the null check. The dialog receives a
        // DIDLightBoxActivity$3$2 callback holding the owner, the Uri, the tracker and the event
        // id, and is shown under tag BPD.
        DIDBrowserPromptDialog.getDialog(uriFromUrl, new DIDLightBoxActivity$3$2(owner, uriFromUrl, tracker, eventId)).show(owner.lightBoxActivity.getSupportFragmentManager(), "BPD");
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so checked throwables from the advice propagate unchanged.
        // The return type exists only so callers can write throw rethrow(th).
        throw (T) thrown;
    }
}
