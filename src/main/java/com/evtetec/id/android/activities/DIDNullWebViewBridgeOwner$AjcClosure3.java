package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs onProgressChanged's body; newProgress is in state[1] and the join point in state[2].
 */
public class DIDNullWebViewBridgeOwner$AjcClosure3 extends a {
    public DIDNullWebViewBridgeOwner$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDNullWebViewBridgeOwner.onProgressChanged_aroundBody2((DIDNullWebViewBridgeOwner) this.state[0], b_2.d(this.state[1]), (i.b.a.a) this.state[2]);
        return null;
    }
}
