package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure17 extends a {
    public DIDLightBoxBridge$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A null in slot one passes the String cast unchanged and reaches
        // fingerprint_aroundBody16.
        DIDLightBoxBridge.fingerprint_aroundBody16((DIDLightBoxBridge) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
