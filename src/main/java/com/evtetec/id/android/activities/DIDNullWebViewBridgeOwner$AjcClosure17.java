package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs showClose's body; both flags are in state[1] and state[2], in declared order.
 */
public class DIDNullWebViewBridgeOwner$AjcClosure17 extends a {
    public DIDNullWebViewBridgeOwner$AjcClosure17(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDNullWebViewBridgeOwner.showClose_aroundBody16((DIDNullWebViewBridgeOwner) this.state[0], b_2.b(this.state[1]), b_2.b(this.state[2]), (i.b.a.a) this.state[3]);
        return null;
    }
}
