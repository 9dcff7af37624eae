package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs showLoader's body; the show flag is in state[1] and the join point in state[2].
 */
public class DIDNullWebViewBridgeOwner$AjcClosure15 extends a {
    public DIDNullWebViewBridgeOwner$AjcClosure15(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDNullWebViewBridgeOwner.showLoader_aroundBody14((DIDNullWebViewBridgeOwner) this.state[0], b_2.b(this.state[1]), (i.b.a.a) this.state[2]);
        return null;
    }
}
