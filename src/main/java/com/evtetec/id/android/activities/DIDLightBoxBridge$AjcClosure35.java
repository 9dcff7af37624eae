package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDLightBoxBridge$AjcClosure35 extends a {
    public DIDLightBoxBridge$AjcClosure35(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Slots one and two are converted separately and passed in that order, followed by
        // i.b.a.a.
        DIDLightBoxBridge.showCloseShouldPreventBackButtonAction_aroundBody34((DIDLightBoxBridge) state[0], b_2.b(state[1]), b_2.b(state[2]), (i.b.a.a) state[3]);
        return null;
    }
}
