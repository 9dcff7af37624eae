package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure77 extends a {
    public DIDLightBoxBridge$AjcClosure77(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Two String slots follow the bridge, and their order must match openUrl's parameters.
        DIDLightBoxBridge.openUrl_aroundBody76((DIDLightBoxBridge) state[0], (String) state[1], (String) state[2], (i.b.a.a) state[3]);
        return null;
    }
}
