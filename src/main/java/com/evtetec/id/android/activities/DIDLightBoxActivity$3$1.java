/*
 * Web view client for child windows that onCreateWindowBody in DIDLightBoxActivity$3 attaches to
 * each new WebView. It sends mailto links to an e-mail app, sends PDF links to an online viewer,
 * and reports page completion to the lightbox activity's webViewStateHandler. onPageStarted and
 * onPageFinished pack their arguments and a join point into AspectJ closures that are passed to
 * TraceAspect, and the real work happens in the static ...Body methods when the closure runs. The
 * join-point descriptors are static and are built once in the static initializer. Every instance
 * reaches the activity's context and handler only through owner.
 */
package com.evtetec.id.android.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Locale;

class DIDLightBoxActivity$3$1 extends WebViewClient {
    /**
     * Shared, immutable-after-load descriptors for the two traced callbacks. The static block
     * fills them before any instance can call makeJP with them.
     */
    private static JoinPoint.StaticPart onPageFinishedPoint = null;
    private static JoinPoint.StaticPart onPageStartedPoint = null;
    final DIDLightBoxActivity$3 owner;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each makeMethodSig string gives, in order, the modifiers, the name, the declaring type,
        // the parameter types, the parameter names, the exceptions and the return type. makeSJP
        // pairs that signature with a position value.
        Factory factory = new Factory("DIDLightBoxActivity.java", DIDLightBoxActivity$3$1.class);
        onPageStartedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageStarted", "com.evtetec.id.android.activities.DIDLightBoxActivity$3$1", "android.webkit.WebView:java.lang.String:android.graphics.Bitmap", "view:url:facIcon", "", "void"), 532);
        onPageFinishedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageFinished", "com.evtetec.id.android.activities.DIDLightBoxActivity$3$1", "android.webkit.WebView:java.lang.String", "view:url", "", "void"), 544);
    }

    DIDLightBoxActivity$3$1(DIDLightBoxActivity$3 dIDLightBoxActivity$3) {
        this.owner = dIDLightBoxActivity$3;
    }

    @Override
    @DIDTrace
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            // A new join point is built on every call. The closure gets the same arguments plus
            // that join point, so run can pass them on to onPageStartedBody.
            JoinPoint joinPoint = Factory.makeJP(onPageStartedPoint, this, this, new Object[]{view, url, favicon});
            TraceAspect.aspectOf().weaveJoinPoint(new DIDLightBoxActivity$3$1$AjcClosure1(new Object[]{this, view, url, favicon, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // rethrow lets a checked throwable from the advice escape unchanged instead of being
            // wrapped.
            throw rethrow(th);
        }
    }

    // Hands mailto links to an e-mail app and opens PDF links in an online viewer
    private boolean processedExternalUrl(String url) {
        if (url == null) {
            return false;
        }
        String downCase = url.toLowerCase(Locale.US);
        Intent intent;
        if (downCase.startsWith("mailto:")) {
            // The parsed recipient, subject, body and cc feed emailIntent. The intent is started
            // on the lightbox activity's context.
            MailTo mailTo = MailTo.parse(url);
            intent = this.owner.emailIntent(this.owner.lightBoxActivity.mContext, mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc());
            this.owner.lightBoxActivity.mContext.startActivity(intent);
            return true;
        } else if (!downCase.endsWith(".pdf")) {
            // Links that are neither mailto nor .pdf return false, and the WebView loads them
            // itself.
            return false;
        } else {
            // The whole url is percent-encoded and appended as the url query parameter of a viewer
            // address. This keeps characters such as & in the PDF link from splitting the viewer's
            // query.
            intent = new Intent("android.intent.action.VIEW", Uri.parse("http://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url)));
            this.owner.lightBoxActivity.mContext.startActivity(intent);
            return true;
        }
    }

    @Override
    @DIDTrace
    public void onPageFinished(WebView view, String url) {
        try {
            TraceAspect.aspectOf().weaveJoinPoint(new DIDLightBoxActivity$3$1$AjcClosure3(new Object[]{this, view, url, Factory.makeJP(onPageFinishedPoint, this, this, view, url)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        DIDLogger.d(DIDLightBoxActivity.TAG, "shouldOverrideUrlLoading() " + url);
        // The boolean goes straight back to the WebView: true means an activity was started and
        // the WebView should not load the link.
        return processedExternalUrl(url);
    }

    static final void onPageStartedBody(DIDLightBoxActivity$3$1 owner, WebView view, String url, Bitmap facIcon, JoinPoint thisJoinPoint) {
        DIDLogger.d(DIDLightBoxActivity.TAG, "onPageStarted() " + url);
        // On KitKat and later, starting a page also runs the external-link handling, and its
        // result is ignored. Below that level, only shouldOverrideUrlLoading triggers it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            owner.processedExternalUrl(url);
        }
    }

    static final void onPageFinishedBody(DIDLightBoxActivity$3$1 owner, WebView view, String url, JoinPoint thisJoinPoint) {
        Message message = new Message();
        // Uses the same what value (8) that DIDLightBoxActivity$3.onReadyBody sends. Nothing else
        // is set on the message.
        message.what = 8;
        owner.owner.lightBoxActivity.webViewStateHandler.sendMessage(message);
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is. The
        // RuntimeException return type only allows callers to write throw rethrow(th).
        throw (T) thrown;
    }
}
