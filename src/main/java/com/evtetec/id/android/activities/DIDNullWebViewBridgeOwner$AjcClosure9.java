/*
 * Carries one onCreateWindow call, reading the owner, WebView, two boxed flags, the Message and
 * the join point from state[0] through state[5].
 */
package com.evtetec.id.android.activities;

import android.os.Message;
import android.webkit.WebView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDNullWebViewBridgeOwner$AjcClosure9 extends AroundClosure {
    public DIDNullWebViewBridgeOwner$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The body's primitive result is boxed because run must return an Object, and the owner
        // unboxes it again.
        return Conversions.booleanObject(DIDNullWebViewBridgeOwner.onCreateWindow_aroundBody8((DIDNullWebViewBridgeOwner) this.state[0], (WebView) this.state[1], Conversions.booleanValue(this.state[2]), Conversions.booleanValue(this.state[3]), (Message) this.state[4], (org.aspectj.lang.JoinPoint) this.state[5]));
    }
}
