/*
 * Implements DIDWebViewBridgeOwner with callbacks whose own bodies do nothing, and routes each
 * call through DIDInvocationCountAspect. Each public method builds a JoinPoint from a prepared
 * static part. It packs the owner, its arguments and that join point into the matching AjcClosure,
 * then hands that closure to weaveJoinPoint. The actual body is a static *_aroundBody method that
 * the closure's run calls, so it runs only if the advice proceeds. Every such body is empty except
 * onCreateWindow's, which returns false. The static parts are shared class state, filled once
 * during class initialization by ajc$preClinit, before any method can use them.
 */
package com.evtetec.id.android.activities;

import android.os.Message;
import android.webkit.WebView;

import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@DIDInternalElement
class DIDNullWebViewBridgeOwner implements DIDWebViewBridgeOwner {
    /**
     * Static parts describing each public method, and each is used by exactly one method. The
     * numbering does not follow declaration order: for example, ajc$tjp_10 belongs to onOpenUrl
     * and ajc$tjp_2 to onReady.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_10 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_8 = null;
    private static JoinPoint.StaticPart ajc$tjp_9 = null;

    static {
        // The fields and their null initializers sit above this block, and Java runs static
        // initializers in textual order. Moving this block higher would let those initializers
        // reset every part to null after ajc$preClinit set it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each signature lists the declaring type, then parameter types and names as
        // colon-separated lists in the same order, then the return type. For example,
        // onCreateWindow pairs four types with view:isDialog:isUserGesture:resultMsg. Nothing ties
        // these strings to the real methods at compile time, so a changed signature must be edited
        // here as well.
        Factory factory = new Factory("DIDNullWebViewBridgeOwner.java", DIDNullWebViewBridgeOwner.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageStarted", "com.evtetec.id.android.activities.DIDNullWebViewBridgeOwner", "", "", "", "void"), 18);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onProgressChanged", "com.evtetec.id.android.activities.DIDNullWebViewBridgeOwner", "int", "newProgress", "", "void"), 24);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOpenUrl", "com.evtetec.id.android.activities.DIDNullWebViewBridgeOwner", "java.lang.String:java.lang.String", "url:options", "", "void"), 78);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReady", "com.evtetec.id.android.activities.DIDNullWebViewBridgeOwner", "", "", "", "void"), 30);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCloseWindow", "com.evtetec.id.android.activities.DIDNullWebViewBridgeOwner", "", "", "", "void"), 36);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateWindow", "com.evtetec.id.android.activities.DIDNullWebViewBridgeOwner", "android.webkit.WebView:boolean:boolean:android.os.Message", "view:isDialog:isUserGesture:resultMsg", "", "boolean"), 41);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.evtetec.id.android.activities.DIDNullWebViewBridgeOwner", "com.evtetec.id.android.DIDResponse", "response", "", "void"), 48);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFinish", "com.evtetec.id.android.activities.DIDNullWebViewBridgeOwner", "com.evtetec.id.android.DIDResponse", "response", "", "void"), 54);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showLoader", "com.evtetec.id.android.activities.DIDNullWebViewBridgeOwner", "boolean", "show", "", "void"), 60);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showClose", "com.evtetec.id.android.activities.DIDNullWebViewBridgeOwner", "boolean:boolean", "showCloseButton:stopCloseEvent", "", "void"), 66);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "externalLogin", "com.evtetec.id.android.activities.DIDNullWebViewBridgeOwner", "java.lang.String:java.lang.String", "data:options", "", "void"), 72);
    }

    @Override
    @DIDInternalElement
    public void onPageStarted() {
        try {
            // This pattern repeats in every public method. The join point is made from the static
            // part, with this as both executing object and target, plus the call's arguments. The
            // closure state holds the same values followed by the join point, in exactly the order
            // its run method reads them.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            // Nothing runs directly here: the empty onPageStarted_aroundBody0 executes only if the
            // aspect's advice proceeds through this closure.
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDNullWebViewBridgeOwner$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @DIDInternalElement
    public void onProgressChanged(int newProgress) {
        try {
            // newProgress is boxed twice, once for the join point's argument list and once for the
            // closure state, because both hold only Objects.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, Conversions.intObject(newProgress));
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDNullWebViewBridgeOwner$AjcClosure3(new Object[]{this, Conversions.intObject(newProgress), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @DIDInternalElement
    public void onOpenUrl(String url, String options) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, url, options);
            // The method pairs ajc$tjp_10 with AjcClosure21, whose run calls
            // onOpenUrl_aroundBody20. These three names share no number, so keep them matched by
            // hand, or the call reaches the wrong body.
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDNullWebViewBridgeOwner$AjcClosure21(new Object[]{this, url, options, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @DIDInternalElement
    public void onReady() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDNullWebViewBridgeOwner$AjcClosure5(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @DIDInternalElement
    public void onCloseWindow() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDNullWebViewBridgeOwner$AjcClosure7(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @DIDInternalElement
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            // With four arguments, the join point takes them as one explicit Object[], with the
            // two booleans boxed in parameter order.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{view, Conversions.booleanObject(isDialog), Conversions.booleanObject(isUserGesture), resultMsg});
            // The aspect's Object result is unboxed into this method's boolean. When the advice
            // proceeds, that value comes from onCreateWindow_aroundBody8, which gives false.
            return Conversions.booleanValue(DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDNullWebViewBridgeOwner$AjcClosure9(new Object[]{this, view, Conversions.booleanObject(isDialog), Conversions.booleanObject(isUserGesture), resultMsg, joinPoint}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @DIDInternalElement
    public void onResponse(DIDResponse response) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, response);
            // The DIDResponse goes into state[1], where AjcClosure11 casts it back before calling
            // onResponse_aroundBody10.
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDNullWebViewBridgeOwner$AjcClosure11(new Object[]{this, response, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @DIDInternalElement
    public void onFinish(DIDResponse response) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, response);
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDNullWebViewBridgeOwner$AjcClosure13(new Object[]{this, response, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @DIDInternalElement
    public void showLoader(boolean show) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, Conversions.booleanObject(show));
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDNullWebViewBridgeOwner$AjcClosure15(new Object[]{this, Conversions.booleanObject(show), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @DIDInternalElement
    public void showClose(boolean showCloseButton, boolean stopCloseEvent) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, Conversions.booleanObject(showCloseButton), Conversions.booleanObject(stopCloseEvent));
            // showCloseButton and stopCloseEvent must keep this order in both the join point and
            // the state, because AjcClosure17 reads state[1] and state[2] by position.
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDNullWebViewBridgeOwner$AjcClosure17(new Object[]{this, Conversions.booleanObject(showCloseButton), Conversions.booleanObject(stopCloseEvent), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @DIDInternalElement
    public void externalLogin(String data, String options) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, data, options);
            // The method pairs ajc$tjp_9 with AjcClosure19, which calls
            // externalLogin_aroundBody18; the three numbers differ.
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDNullWebViewBridgeOwner$AjcClosure19(new Object[]{this, data, options, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Each body takes the owner explicitly as its first parameter, matching state[0] in its
     * closure, and no body uses its join point parameter.
     */
    static final void onPageStarted_aroundBody0(DIDNullWebViewBridgeOwner owner, JoinPoint joinPoint) {
    }

    static final void onProgressChanged_aroundBody2(DIDNullWebViewBridgeOwner owner, int newProgress, JoinPoint joinPoint) {
    }

    static final void onOpenUrl_aroundBody20(DIDNullWebViewBridgeOwner owner, String url, String options, JoinPoint joinPoint) {
    }

    static final void onReady_aroundBody4(DIDNullWebViewBridgeOwner owner, JoinPoint joinPoint) {
    }

    static final void onCloseWindow_aroundBody6(DIDNullWebViewBridgeOwner owner, JoinPoint joinPoint) {
    }

    static final boolean onCreateWindow_aroundBody8(DIDNullWebViewBridgeOwner owner, WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg, JoinPoint joinPoint) {
        // This is the one body in this class with a result: it returns false whatever view, flags
        // or message arrive.
        return false;
    }

    static final void onResponse_aroundBody10(DIDNullWebViewBridgeOwner owner, DIDResponse response, JoinPoint joinPoint) {
    }

    static final void onFinish_aroundBody12(DIDNullWebViewBridgeOwner owner, DIDResponse response, JoinPoint joinPoint) {
    }

    static final void showLoader_aroundBody14(DIDNullWebViewBridgeOwner owner, boolean show, JoinPoint joinPoint) {
    }

    static final void showClose_aroundBody16(DIDNullWebViewBridgeOwner owner, boolean showCloseButton, boolean stopCloseEvent, JoinPoint joinPoint) {
    }

    static final void externalLogin_aroundBody18(DIDNullWebViewBridgeOwner owner, String data, String options, JoinPoint joinPoint) {
    }

    // Rethrows any throwable unchecked, so advice errors pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never throws ClassCastException, and a
        // checked exception leaves without a throws clause. The declared RuntimeException return
        // type lets callers write throw rethrow$(...), so the compiler sees that path end.
        throw (T) thrown;
    }
}
