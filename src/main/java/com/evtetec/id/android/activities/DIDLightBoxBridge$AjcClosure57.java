package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure57 extends a {
    public DIDLightBoxBridge$AjcClosure57(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A null String in slot one is passed through to externalLogin_aroundBody56 as is.
        DIDLightBoxBridge.externalLogin_aroundBody56((DIDLightBoxBridge) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
