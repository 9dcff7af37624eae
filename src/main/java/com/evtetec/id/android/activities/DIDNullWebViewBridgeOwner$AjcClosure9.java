package com.evtetec.id.android.activities;

import android.os.Message;
import android.webkit.WebView;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs onCreateWindow's body with four arguments from state[1..4]. Its boolean result is returned
 * as an Object, because run() must return Object.
 */
public class DIDNullWebViewBridgeOwner$AjcClosure9 extends a {
    public DIDNullWebViewBridgeOwner$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return b_2.a(DIDNullWebViewBridgeOwner.onCreateWindow_aroundBody8((DIDNullWebViewBridgeOwner) this.state[0], (WebView) this.state[1], b_2.b(this.state[2]), b_2.b(this.state[3]), (Message) this.state[4], (i.b.a.a) this.state[5]));
    }
}
