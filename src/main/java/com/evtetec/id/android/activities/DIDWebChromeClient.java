/*
 * A WebChromeClient that routes five WebView callbacks (progress, window creation, window closing,
 * console messages and JS alerts) through DIDInvocationCountAspect before running their behaviour.
 * Each public override builds a JoinPoint from a static part made once in the static initializer.
 * It then packs itself, the arguments and that join point into an array and hands a matching
 * closure to the aspect's weaveJoinPoint. The closure calls the static ...Body method, which holds
 * the actual behaviour. Progress, window creation and window closing are forwarded to the
 * DIDWebViewBridgeOwner given at construction.
 */
package com.evtetec.id.android.activities;

import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@DIDInternalElement
class DIDWebChromeClient extends WebChromeClient {
    /**
     * These are the method signatures for the JoinPoints built on each callback; initJoinPoints
     * sets them during class initialization, before any instance exists.
     */
    private static JoinPoint.StaticPart jsAlertStaticPart;
    private static JoinPoint.StaticPart progressChangedStaticPart;
    private static JoinPoint.StaticPart consoleMessageStaticPart;
    private static JoinPoint.StaticPart closeWindowStaticPart;
    private static JoinPoint.StaticPart createWindowStaticPart;
    private static final String TAG;
    /**
     * Receives the forwarded progress and window events and is never reassigned, so
     * DIDWebView.updateCallback installs a new client to change it.
     */
    private DIDWebViewBridgeOwner callback;

    static {
        // Runs once at class load, so every override can pass these parts to makeJP.
        initJoinPoints();
        TAG = DIDWebChromeClient.class.getSimpleName();
    }

    DIDWebChromeClient(DIDWebViewBridgeOwner callback) {
        super();
        this.callback = callback;
    }

    // static join point descriptions used by the invocation count aspect
    private static void initJoinPoints() {
        // The Factory records the file name and declaring type that each static part reports.
        Factory factory = new Factory("DIDWebChromeClient.java", DIDWebChromeClient.class);
        jsAlertStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onJsAlert", "com.evtetec.id.android.activities.DIDWebChromeClient",
                "android.webkit.WebView:java.lang.String:java.lang.String:android.webkit.JsResult",
                "view:url:message:result", "", "boolean"), 29);
        progressChangedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onProgressChanged", "com.evtetec.id.android.activities.DIDWebChromeClient",
                "android.webkit.WebView:int", "view:newProgress", "", "void"), 35);
        consoleMessageStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onConsoleMessage", "com.evtetec.id.android.activities.DIDWebChromeClient",
                "android.webkit.ConsoleMessage", "cm", "", "boolean"), 42);
        closeWindowStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCloseWindow", "com.evtetec.id.android.activities.DIDWebChromeClient",
                "android.webkit.WebView", "window", "", "void"), 48);
        createWindowStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateWindow", "com.evtetec.id.android.activities.DIDWebChromeClient",
                "android.webkit.WebView:boolean:boolean:android.os.Message", "view:isDialog:isUserGesture:resultMsg",
                "", "boolean"), 55);
    }

    /**
     * Forwards only the progress value; it is reached through OnProgressChangedClosure.
     */
    static final void onProgressChangedBody(DIDWebChromeClient client, WebView view, int newProgress, JoinPoint joinPoint) {
        client.callback.onProgressChanged(newProgress);
    }

    static final boolean onCreateWindowBody(DIDWebChromeClient client, WebView view, boolean isDialog,
            boolean isUserGesture, Message resultMsg, JoinPoint joinPoint) {
        // Always reports true, which tells the WebView that the host creates the new window and is
        // responsible for resultMsg; the callback receives that message.
        client.callback.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        return true;
    }

    static final void onCloseWindowBody(DIDWebChromeClient client, WebView window, JoinPoint joinPoint) {
        client.callback.onCloseWindow();
    }

    static final boolean onConsoleMessageBody(DIDWebChromeClient client, ConsoleMessage cm, JoinPoint joinPoint) {
        // Returning true marks every console message as handled, so the WebView does not apply its
        // default console logging.
        return true;
    }

    static final boolean onJsAlertBody(DIDWebChromeClient client, WebView view, String url, String message,
            JsResult result, JoinPoint joinPoint) {
        // Confirms the alert at once, as if the user had pressed OK, without showing a dialog;
        // returning true tells the WebView not to show its own.
        result.confirm();
        return true;
    }

    @Override
    @DIDInternalElement
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            // Arguments are boxed for the JoinPoint, and the state array must be ordered this,
            // view, progress, joinPoint because OnProgressChangedClosure casts by those indices.
            JoinPoint joinPoint = Factory.makeJP(progressChangedStaticPart, this, this, view, Conversions.intObject(newProgress));
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, view, Conversions.intObject(newProgress), joinPoint};
            aspect.weaveJoinPoint(new DIDWebChromeClient$OnProgressChangedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Passes on any throwable from the aspect or the body unchanged, checked ones
            // included, instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    @Override
    @DIDInternalElement
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            JoinPoint joinPoint = Factory.makeJP(createWindowStaticPart, this, this,
                    new Object[]{view, Conversions.booleanObject(isDialog), Conversions.booleanObject(isUserGesture), resultMsg});
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, view, Conversions.booleanObject(isDialog), Conversions.booleanObject(isUserGesture), resultMsg, joinPoint};
            // The aspect returns an Object, so the boxed Boolean produced by the closure is
            // unboxed here.
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDWebChromeClient$OnCreateWindowClosure(args).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @DIDInternalElement
    public void onCloseWindow(WebView window) {
        try {
            JoinPoint joinPoint = Factory.makeJP(closeWindowStaticPart, this, this, window);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, window, joinPoint};
            aspect.weaveJoinPoint(new DIDWebChromeClient$OnCloseWindowClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @DIDInternalElement
    public boolean onConsoleMessage(ConsoleMessage cm) {
        try {
            JoinPoint joinPoint = Factory.makeJP(consoleMessageStaticPart, this, this, cm);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, cm, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDWebChromeClient$OnConsoleMessageClosure(args).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @DIDInternalElement
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jsAlertStaticPart, this, this, new Object[]{view, url, message, result});
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, view, url, message, result, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDWebChromeClient$OnJsAlertClosure(args).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails at runtime and the original throwable leaves
        // unchanged; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
