package com.evtetec.id.android.activities;

import i.b.b.a.a;

/**
 * Runs onPageStarted's body; the owner is in state[0] and the join point in state[1].
 */
public class DIDNullWebViewBridgeOwner$AjcClosure1 extends a {
    public DIDNullWebViewBridgeOwner$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDNullWebViewBridgeOwner.onPageStarted_aroundBody0((DIDNullWebViewBridgeOwner) this.state[0], (i.b.a.a) this.state[1]);
        return null;
    }
}
