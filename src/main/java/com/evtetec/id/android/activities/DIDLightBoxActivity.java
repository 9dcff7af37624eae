/*
 * Runs the LightBox screen around a shared, cached interaction. onCreate reads the DIDRequest from
 * the intent and builds the web view group and state handler. It then attaches the cached
 * DIDLightBoxInteraction and moves its web view into this screen. onResume hands the request to
 * the interaction, and onDestroy detaches the web view and swaps in a null bridge owner so it no
 * longer reports here. UI changes travel as Message objects through DIDWebViewStateHandler. Each
 * lifecycle method is woven by AspectJ: the bodies live in static _aroundBody methods that take
 * the activity as a parameter, which is why super calls go through the private super$ helpers.
 */
package com.evtetec.id.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDReachability;
import com.evtetec.id.android.DIDRequest;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;
import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The LightBox screen: shows the shared LightBox web view (login, registration, profile and the
 * other pages a DIDRequest asks for) full screen, with its loader and extra windows, and hands
 * the page's results back through its bridge owner (DIDLightBoxActivity$3). Back closes an extra
 * window first, then asks the page to close. While offline it waits for the network and loads
 * the page again when it returns.
 */
public class DIDLightBoxActivity extends FragmentActivity implements DIDReachability.DIDReachabilityListener {
    /**
     * Public so other classes can log under it; DIDLightBoxActivity$3$2 does so when the browser
     * cannot be launched.
     */
    public static final String TAG = DIDLightBoxActivity.class.getSimpleName();
    /**
     * Intent extra key shared with DIDSocialRegistrationActivity, which reads its DIDRequest under
     * the same key.
     */
    static final String REQUEST_EXTRA = "com.evtetec.id.android.REQUEST";

    /**
     * Static descriptions of each woven method, built once in initJoinPoints. Each call pairs one
     * of them with the live arguments in Factory.makeJP.
     */
    private static JoinPoint.StaticPart onNetworkReachabilityChangePoint;
    private static JoinPoint.StaticPart onCreatePoint;
    private static JoinPoint.StaticPart attachToLightBoxInteractionPoint;
    private static JoinPoint.StaticPart onNewIntentPoint;
    private static JoinPoint.StaticPart onResumePoint;
    private static JoinPoint.StaticPart onResumeWebViewPoint;
    private static JoinPoint.StaticPart onWindowFocusChangedPoint;
    private static JoinPoint.StaticPart constructSetNavigationUIMessagePoint;
    private static JoinPoint.StaticPart onKeyDownPoint;
    private static JoinPoint.StaticPart onPausePoint;
    private static JoinPoint.StaticPart onDestroyPoint;
    private static JoinPoint.StaticPart finishPoint;
    private static JoinPoint.StaticPart onActivityResultPoint;
    private static JoinPoint.StaticPart createBridgeOwnerPoint;

    static {
        // Runs when the class loads, so every StaticPart is set before the first woven call reads
        // it.
        initJoinPoints();
    }

    /**
     * Set to the activity itself in onCreate. It is the context used both to register and to
     * unregister the network receiver, so both calls use the same one.
     */
    Context mContext;
    /**
     * Null if the intent carries no request; it is passed unchanged to the interaction in
     * onResume. onNewIntent replaces it.
     */
    DIDRequest mRequest;
    /**
     * Comes from the DIDLightBoxInteractionLifecycle cache rather than being created here.
     */
    DIDLightBoxInteraction lightBoxInteraction;
    DIDWebViewStateHandler webViewStateHandler;
    DIDWebViewGroup webViewGroup;
    /**
     * Sent as the payload of the navigation message; this class only reads it.
     */
    boolean mShowCloseButton;
    /**
     * When true, back on the last web view is consumed without asking the page to close. This
     * class only reads it.
     */
    boolean mStopCloseEvent;
    /**
     * Non-null exactly while a connectivity receiver is registered; addNetworkMonitoring and
     * removeAnyActiveNetworkMonitoring keep it so.
     */
    private BroadcastReceiver networkMonitor;

    private static void initJoinPoints() {
        Factory factory = new Factory("DIDLightBoxActivity.java", DIDLightBoxActivity.class);
        String type = "com.evtetec.id.android.activities.DIDLightBoxActivity";
        onNetworkReachabilityChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNetworkReachabilityChange", type, "boolean", "reachable", "", "void"), 70);
        onCreatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", type, "android.os.Bundle", "savedInstanceState", "", "void"), 84);
        attachToLightBoxInteractionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "attachToLightBoxInteraction", type, "", "", "", "void"), 110);
        onNewIntentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onNewIntent", type, "android.content.Intent", "intent", "", "void"), 124);
        onResumePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", type, "", "", "", "void"), 132);
        onResumeWebViewPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onResumeWebView", type, "", "", "", "void"), 139);
        onWindowFocusChangedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onWindowFocusChanged", type, "boolean", "hasFocus", "", "void"), 153);
        constructSetNavigationUIMessagePoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "constructSetNavigationUIMessage", type, "", "", "", "android.os.Message"), 161);
        onKeyDownPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", type, "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 169);
        onPausePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", type, "", "", "", "void"), 185);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", type, "", "", "", "void"), 191);
        finishPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finish", type, "", "", "", "void"), 199);
        onActivityResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onActivityResult", type, "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 206);
        createBridgeOwnerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createBridgeOwner", type, "", "", "", "com.evtetec.id.android.activities.DIDWebViewBridgeOwner"), 214);
    }

    // region network monitoring

    @Override
    @DIDTrace
    @DIDInstrumented
    public void onNetworkReachabilityChange(boolean reachable) {
        try {
            // The boolean is boxed because join point arguments are Objects.
            JoinPoint joinPoint = Factory.makeJP(onNetworkReachabilityChangePoint, this, this, Conversions.booleanObject(reachable));
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, Conversions.booleanObject(reachable), joinPoint};
            // This outer layer goes through the invocation-count aspect.
            // onNetworkReachabilityChange_aroundBody2 holds the trace layer around the same
            // activity, argument and join point.
            aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect, checked or not, leaves unchanged through rethrow
            // without needing a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Back online: the monitor is dropped and the LightBox page loads again.
     */
    static final void onNetworkReachabilityChange_aroundBody0(DIDLightBoxActivity activity, boolean reachable, JoinPoint joinPoint) {
        // Every broadcast is logged, including those that report no connection.
        DIDLogger.d(TAG, "onNetworkReachabilityChange(" + reachable + ")");
        // Offline reports do nothing: the receiver stays registered and waits for the next change.
        if (reachable) {
            // The receiver is dropped before reloading, so later broadcasts while connected do not
            // reload the page again.
            activity.removeAnyActiveNetworkMonitoring(activity.mContext);
            activity.lightBoxInteraction.triggerWebViewLoad();
        }
    }

    static final void onNetworkReachabilityChange_aroundBody2(DIDLightBoxActivity activity, boolean reachable, JoinPoint joinPoint) throws Throwable {
        TraceAspect aspect = TraceAspect.aspectOf();
        Object[] state = {activity, Conversions.booleanObject(reachable), joinPoint};
        aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    private void addNetworkMonitoring(Context context) {
        // The guard keeps at most one receiver registered, so resuming twice while offline does
        // not stack receivers.
        if (networkMonitor != null) {
            return;
        }
        networkMonitor = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // Reads the connection state at delivery time; DIDWebUtils.isConnected decides
                // what counts as reachable.
                ConnectivityManager manager = (ConnectivityManager) receiverContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Goes through the public woven method, so broadcast callbacks are counted and
                // traced like any other call.
                onNetworkReachabilityChange(DIDWebUtils.isConnected(manager));
            }
        };
        // Registered on the given context, which must be the same one later passed to
        // removeAnyActiveNetworkMonitoring.
        context.registerReceiver(networkMonitor, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Can be called repeatedly: with no receiver held, it does nothing.
     */
    void removeAnyActiveNetworkMonitoring(Context context) {
        if (networkMonitor != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. That case is logged and the field is still cleared.
                context.unregisterReceiver(networkMonitor);
            } catch (IllegalArgumentException e) {
                DIDLogger.logException(TAG, e);
            }
            // Cleared in every case, so the next addNetworkMonitoring registers a fresh receiver.
            networkMonitor = null;
        }
    }

    // endregion

    // region lifecycle

    @Override
    @DIDTrace
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreatePoint, this, this, savedInstanceState);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // Only the trace aspect wraps this call, unlike the methods marked DIDInstrumented.
            aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The screen is one frame that holds the web view stack; the request comes with the intent.
     */
    static final void onCreate_aroundBody4(DIDLightBoxActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) throws Throwable {
        // The base FragmentActivity setup runs first, as Android requires of onCreate.
        activity.super$onCreate(savedInstanceState);
        activity.mContext = activity;
        // Null when the intent has no such extra; nothing here checks it.
        activity.mRequest = activity.getIntent().getParcelableExtra(REQUEST_EXTRA);

        // The frame fills the window and becomes the parent of every web view the group shows.
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.webViewGroup = new DIDWebViewGroup(frame);
        // The group and the progress display are wired into the handler before the attach step,
        // which then gives the handler its interaction.
        activity.webViewStateHandler = new DIDWebViewStateHandler(activity);
        activity.webViewStateHandler.setWebViewGroup(activity.webViewGroup);
        activity.webViewStateHandler.setProgressTracking(new DIDProgressDisplay(activity));

        // Must come last: it uses webViewGroup and webViewStateHandler, which would otherwise
        // still be null.
        activity.attachToLightBoxInteraction();
    }

    @DIDTrace
    private void attachToLightBoxInteraction() {
        try {
            JoinPoint joinPoint = Factory.makeJP(attachToLightBoxInteractionPoint, this, this);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cached interaction (its web view may have preloaded the page) now reports to this screen.
     */
    static final void attachToLightBoxInteraction_aroundBody6(DIDLightBoxActivity activity, JoinPoint joinPoint) throws Throwable {
        // The order matters. The handler learns the interaction, the interaction gets a new bridge
        // owner bound to this activity, and only then is its web view moved into this screen's
        // group.
        activity.lightBoxInteraction = DIDLightBoxInteractionLifecycle.getInstance().getCachedLightBoxInteraction(activity);
        activity.webViewStateHandler.setLightBoxInteraction(activity.lightBoxInteraction);
        activity.lightBoxInteraction.setBridgeOwner(activity.createBridgeOwner());
        // The interaction's existing web view is placed here. onDestroy takes it out of its parent
        // again, because an Android view can have only one parent.
        activity.webViewGroup.restoreWebView(activity.lightBoxInteraction.getWebView());
    }

    @Override
    @DIDTrace
    protected void onNewIntent(Intent intent) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onNewIntentPoint, this, this, intent);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, intent, joinPoint};
            aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure9(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onNewIntent_aroundBody8(DIDLightBoxActivity activity, Intent intent, JoinPoint joinPoint) {
        // The intent is stored with setIntent so later getIntent calls see it, and mRequest is
        // replaced. The onResume that follows passes the new request to the interaction.
        activity.super$onNewIntent(intent);
        activity.setIntent(intent);
        activity.mRequest = intent.getParcelableExtra(REQUEST_EXTRA);
    }

    @Override
    @DIDTrace
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumePoint, this, this);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure11(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onResume_aroundBody10(DIDLightBoxActivity activity, JoinPoint joinPoint) throws Throwable {
        activity.super$onResume();
        // Web view work runs after the base onResume.
        activity.onResumeWebView();
    }

    @DIDTrace
    private void onResumeWebView() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeWebViewPoint, this, this);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure13(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Offline, the screen waits for the network; online, the interaction shows the request's page
     * (or loads the LightBox first).
     */
    static final void onResumeWebView_aroundBody12(DIDLightBoxActivity activity, JoinPoint joinPoint) throws Throwable {
        // The interaction is pointed at this activity first, so the calls below act on the current
        // screen.
        activity.lightBoxInteraction.updateContext(activity);
        // When offline, the receiver is added but the interaction's onResume still runs with the
        // request. The page is loaded again once the receiver reports a connection.
        if (!DIDWebUtils.isConnected((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))) {
            activity.addNetworkMonitoring(activity.mContext);
        }
        activity.lightBoxInteraction.onResume(activity.mRequest);
        // The navigation UI is applied through the handler after the interaction has resumed.
        activity.webViewStateHandler.sendMessage(activity.constructSetNavigationUIMessage());
    }

    @Override
    @DIDTrace
    @DIDInstrumented
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onWindowFocusChangedPoint, this, this, Conversions.booleanObject(hasFocus));
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, Conversions.booleanObject(hasFocus), joinPoint};
            aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure17(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Back in focus, the navigation UI (full screen, close button) is laid out again.
     */
    static final void onWindowFocusChanged_aroundBody14(DIDLightBoxActivity activity, boolean hasFocus, JoinPoint joinPoint) throws Throwable {
        activity.super$onWindowFocusChanged(hasFocus);
        // Losing focus changes nothing. Only regaining it, for example after the browser prompt
        // dialog closes, sends the navigation message again.
        if (hasFocus) {
            activity.webViewStateHandler.sendMessage(activity.constructSetNavigationUIMessage());
        }
    }

    /**
     * Trace layer of onWindowFocusChanged, inside the invocation-count layer added by the public
     * method.
     */
    static final void onWindowFocusChanged_aroundBody16(DIDLightBoxActivity activity, boolean hasFocus, JoinPoint joinPoint) throws Throwable {
        TraceAspect aspect = TraceAspect.aspectOf();
        Object[] state = {activity, Conversions.booleanObject(hasFocus), joinPoint};
        aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure15(state).linkClosureAndJoinPoint(69648));
    }

    @DIDTrace
    Message constructSetNavigationUIMessage() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructSetNavigationUIMessagePoint, this, this);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (Message) aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure19(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Message constructSetNavigationUIMessage_aroundBody18(DIDLightBoxActivity activity, JoinPoint joinPoint) {
        // A new Message is built on each call. The handler's MSG_SET_NAVIGATION case receives
        // mShowCloseButton boxed as a Boolean in obj.
        Message message = new Message();
        message.what = DIDWebViewStateHandler.MSG_SET_NAVIGATION;
        message.obj = activity.mShowCloseButton;
        return message;
    }

    @Override
    @DIDTrace
    @DIDInstrumented
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onKeyDownPoint, this, this, Conversions.intObject(keyCode), event);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, Conversions.intObject(keyCode), event, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure23(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Back closes an extra window first; otherwise the page is asked to close (it may refuse while
     * it stops close events, e.g. during a required step).
     */
    static final boolean onKeyDown_aroundBody20(DIDLightBoxActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint) throws Throwable {
        // Other keys get the default handling and its return value.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return activity.super$onKeyDown(keyCode, event);
        }
        // A count above one means windows are stacked on top of the LightBox. For example, with 2
        // the top one is removed through the handler and the LightBox stays.
        if (activity.webViewGroup.count() > 1) {
            Message message = new Message();
            message.what = DIDWebViewStateHandler.MSG_REMOVE_TOP_WEB_VIEW;
            activity.webViewStateHandler.sendMessage(message);
        } else if (!activity.mStopCloseEvent) {
            activity.lightBoxInteraction.requestClose();
        }
        // Back is consumed in every branch, including when mStopCloseEvent blocks the close, so
        // the default back handling never finishes this screen.
        return true;
    }

    static final boolean onKeyDown_aroundBody22(DIDLightBoxActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint) throws Throwable {
        TraceAspect aspect = TraceAspect.aspectOf();
        Object[] state = {activity, Conversions.intObject(keyCode), event, joinPoint};
        // Trace layer of onKeyDown; the boolean result is unboxed from the aspect's Object return.
        return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure21(state).linkClosureAndJoinPoint(69648)));
    }

    @Override
    @DIDTrace
    protected void onPause() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onPausePoint, this, this);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure25(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onPause_aroundBody24(DIDLightBoxActivity activity, JoinPoint joinPoint) {
        activity.super$onPause();
        // Monitoring is dropped while paused, so the receiver never outlives the visible screen;
        // onResume adds it again if still offline.
        activity.removeAnyActiveNetworkMonitoring(activity.mContext);
    }

    @Override
    @DIDTrace
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyPoint, this, this);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure27(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The shared web view outlives the screen: it is taken out of this screen's frame and stops
     * reporting here.
     */
    static final void onDestroy_aroundBody26(DIDLightBoxActivity activity, JoinPoint joinPoint) {
        // Removed here too; the call does nothing if onPause or finish already removed it.
        activity.removeAnyActiveNetworkMonitoring(activity.mContext);
        // Guards the case where attachToLightBoxInteraction never set the interaction.
        if (activity.lightBoxInteraction != null) {
            // Replacing the bridge owner means page events that arrive after destroy no longer
            // reach this activity.
            activity.lightBoxInteraction.setBridgeOwner(new DIDNullWebViewBridgeOwner());
            // The web view is detached from whatever parent holds it, so another frame can later
            // add it.
            ViewGroup parent = (ViewGroup) activity.lightBoxInteraction.getWebView().getParent();
            if (parent != null) {
                parent.removeView(activity.lightBoxInteraction.getWebView());
            }
        }
        // The base onDestroy runs last, after the shared web view is detached.
        activity.super$onDestroy();
    }

    @Override
    @DIDTrace
    @DIDInstrumented
    public void finish() {
        try {
            JoinPoint joinPoint = Factory.makeJP(finishPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure31(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void finish_aroundBody28(DIDLightBoxActivity activity, JoinPoint joinPoint) throws Throwable {
        // The receiver is removed before the base finish; removing it again later in onPause or
        // onDestroy does nothing.
        activity.removeAnyActiveNetworkMonitoring(activity.mContext);
        activity.super$finish();
    }

    static final void finish_aroundBody30(DIDLightBoxActivity activity, JoinPoint joinPoint) throws Throwable {
        TraceAspect aspect = TraceAspect.aspectOf();
        Object[] state = {activity, joinPoint};
        aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure29(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    @DIDTrace
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onActivityResultPoint, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, joinPoint};
            aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure33(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Back from social registration: the page learns of the social login.
     */
    static final void onActivityResult_aroundBody32(DIDLightBoxActivity activity, int requestCode, int resultCode, Intent data, JoinPoint joinPoint) throws Throwable {
        activity.super$onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result code, including cancelled results.
        activity.lightBoxInteraction.handleSocialSynchronization();
    }

    @DIDTrace
    private DIDWebViewBridgeOwner createBridgeOwner() {
        try {
            JoinPoint joinPoint = Factory.makeJP(createBridgeOwnerPoint, this, this);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (DIDWebViewBridgeOwner) aspect.weaveJoinPoint(new DIDLightBoxActivity$AjcClosure35(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final DIDWebViewBridgeOwner createBridgeOwner_aroundBody34(DIDLightBoxActivity activity, JoinPoint joinPoint) {
        // Each call builds a new owner bound to this activity; DIDLightBoxActivity$3$2 reaches the
        // activity through its lightBoxActivity field.
        return new DIDLightBoxActivity$3(activity);
    }

    // endregion

    // region super dispatch for the woven bodies, which are static

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private boolean super$onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$finish() {
        super.finish();
    }

    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // endregion

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns.
        throw (T) thrown;
    }
}
