package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure7 extends a {
    public DIDLightBoxBridge$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Only two slots are read here, and slot zero must be the DIDLightBoxBridge instance.
        DIDLightBoxBridge.bridgeReady_aroundBody6((DIDLightBoxBridge) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
