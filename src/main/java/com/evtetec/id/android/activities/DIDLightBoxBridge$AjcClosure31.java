package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDLightBoxBridge$AjcClosure31 extends a {
    public DIDLightBoxBridge$AjcClosure31(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Slot one is converted through b_2.b, as in the showLoader_aroundBody28 closure.
        DIDLightBoxBridge.showLoader_aroundBody30((DIDLightBoxBridge) state[0], b_2.b(state[1]), (i.b.a.a) state[2]);
        return null;
    }
}
