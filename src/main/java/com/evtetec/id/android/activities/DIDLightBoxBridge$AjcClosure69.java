package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure69 extends a {
    public DIDLightBoxBridge$AjcClosure69(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A null String in slot one is forwarded to optInSuccess_aroundBody68 unchanged.
        DIDLightBoxBridge.optInSuccess_aroundBody68((DIDLightBoxBridge) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
