package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure5 extends a {
    public DIDLightBoxBridge$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot one must be an i.b.a.a instance, or the cast throws.
        DIDLightBoxBridge.bridgeReady_aroundBody4((DIDLightBoxBridge) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
