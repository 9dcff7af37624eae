package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDLightBoxBridge$AjcClosure29 extends a {
    public DIDLightBoxBridge$AjcClosure29(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot one goes through b_2.b rather than a cast, unlike the reference slots.
        DIDLightBoxBridge.showLoader_aroundBody28((DIDLightBoxBridge) state[0], b_2.b(state[1]), (i.b.a.a) state[2]);
        return null;
    }
}
