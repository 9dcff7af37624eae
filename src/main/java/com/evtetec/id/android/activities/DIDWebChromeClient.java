package com.evtetec.id.android.activities;

import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import i.b.a.a;
import i.b.b.a.b_2;
import i.b.b.b.c_2;

/**
 * Forwards progress and window open/close events to the bridge owner. Each public callback goes
 * through DIDInvocationCountAspect and a closure that calls the matching static ...Body method,
 * where the real behaviour lives.
 */
@DIDInternalElement
class DIDWebChromeClient extends WebChromeClient {
    private static a.a_2 jsAlertStaticPart;
    private static a.a_2 progressChangedStaticPart;
    private static a.a_2 consoleMessageStaticPart;
    private static a.a_2 closeWindowStaticPart;
    private static a.a_2 createWindowStaticPart;
    private static final String TAG;
    private DIDWebViewBridgeOwner callback;

    static {
        // Must run in the static block, before any instance exists, so every callback finds its
        // static part already set.
        initJoinPoints();
        TAG = DIDWebChromeClient.class.getSimpleName();
    }

    DIDWebChromeClient(DIDWebViewBridgeOwner callback) {
        super();
        this.callback = callback;
    }

    // static join point descriptions used by the invocation count aspect
    private static void initJoinPoints() {
        // The names, parameter types and parameter names below describe the wrapped methods. Keep
        // them in step if a signature changes.
        c_2 factory = new c_2("DIDWebChromeClient.java", DIDWebChromeClient.class);
        jsAlertStaticPart = factory.i("method-execution",
                factory.h("1", "onJsAlert", "com.evtetec.id.android.activities.DIDWebChromeClient",
                "android.webkit.WebView:java.lang.String:java.lang.String:android.webkit.JsResult",
                "view:url:message:result", "", "boolean"), 29);
        progressChangedStaticPart = factory.i("method-execution",
                factory.h("1", "onProgressChanged", "com.evtetec.id.android.activities.DIDWebChromeClient",
                "android.webkit.WebView:int", "view:newProgress", "", "void"), 35);
        consoleMessageStaticPart = factory.i("method-execution",
                factory.h("1", "onConsoleMessage", "com.evtetec.id.android.activities.DIDWebChromeClient",
                "android.webkit.ConsoleMessage", "cm", "", "boolean"), 42);
        closeWindowStaticPart = factory.i("method-execution",
                factory.h("1", "onCloseWindow", "com.evtetec.id.android.activities.DIDWebChromeClient",
                "android.webkit.WebView", "window", "", "void"), 48);
        createWindowStaticPart = factory.i("method-execution",
                factory.h("1", "onCreateWindow", "com.evtetec.id.android.activities.DIDWebChromeClient",
                "android.webkit.WebView:boolean:boolean:android.os.Message", "view:isDialog:isUserGesture:resultMsg",
                "", "boolean"), 55);
    }

    /**
     * Edit these Body methods to change behaviour. The public overrides only route the call
     * through the aspect.
     */
    static final void onProgressChangedBody(DIDWebChromeClient client, WebView view, int newProgress, a joinPoint) {
        client.callback.onProgressChanged(newProgress);
    }

    /**
     * Always returning true tells WebView the app will create the new window and send resultMsg.
     * The bridge owner is responsible for that.
     */
    static final boolean onCreateWindowBody(DIDWebChromeClient client, WebView view, boolean isDialog,
            boolean isUserGesture, Message resultMsg, a joinPoint) {
        client.callback.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        return true;
    }

    static final void onCloseWindowBody(DIDWebChromeClient client, WebView window, a joinPoint) {
        client.callback.onCloseWindow();
    }

    /**
     * Returning true marks the console message as handled, so WebView does not report it further.
     */
    static final boolean onConsoleMessageBody(DIDWebChromeClient client, ConsoleMessage cm, a joinPoint) {
        return true;
    }

    /**
     * Returning true claims the alert, so WebView shows no dialog of its own.
     */
    static final boolean onJsAlertBody(DIDWebChromeClient client, WebView view, String url, String message,
            JsResult result, a joinPoint) {
        return true;
    }

    @Override
    @DIDInternalElement
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            // Array order must match the indices the closure reads: client, view, progress, join
            // point.
            a joinPoint = c_2.f(progressChangedStaticPart, this, this, view, b_2.c(newProgress));
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, view, b_2.c(newProgress), joinPoint};
            aspect.weaveJoinPoint(new DIDWebChromeClient$OnProgressChangedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Passes on whatever the woven call threw, including checked exceptions this override
            // cannot declare.
            throw rethrow(thrown);
        }
    }

    @Override
    @DIDInternalElement
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            a joinPoint = c_2.g(createWindowStaticPart, this, this,
                    new Object[]{view, b_2.a(isDialog), b_2.a(isUserGesture), resultMsg});
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, view, b_2.a(isDialog), b_2.a(isUserGesture), resultMsg, joinPoint};
            // The body's boolean comes back from weaveJoinPoint as an Object.
            return b_2.b(aspect.weaveJoinPoint(new DIDWebChromeClient$OnCreateWindowClosure(args).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @DIDInternalElement
    public void onCloseWindow(WebView window) {
        try {
            a joinPoint = c_2.e(closeWindowStaticPart, this, this, window);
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
            a joinPoint = c_2.e(consoleMessageStaticPart, this, this, cm);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, cm, joinPoint};
            return b_2.b(aspect.weaveJoinPoint(new DIDWebChromeClient$OnConsoleMessageClosure(args).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @DIDInternalElement
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        try {
            a joinPoint = c_2.g(jsAlertStaticPart, this, this, new Object[]{view, url, message, result});
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, view, url, message, result, joinPoint};
            return b_2.b(aspect.weaveJoinPoint(new DIDWebChromeClient$OnJsAlertClosure(args).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates unchanged. The return type
        // only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
