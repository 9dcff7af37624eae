package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure25 extends a {
    public DIDLightBoxBridge$AjcClosure25(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // There is no String argument here: slot one holds the i.b.a.a value directly.
        DIDLightBoxBridge.logout_aroundBody24((DIDLightBoxBridge) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
