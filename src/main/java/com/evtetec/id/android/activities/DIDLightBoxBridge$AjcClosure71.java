package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure71 extends a {
    public DIDLightBoxBridge$AjcClosure71(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Same layout as the optInSuccess_aroundBody68 closure, but it calls
        // optInSuccess_aroundBody70 instead.
        DIDLightBoxBridge.optInSuccess_aroundBody70((DIDLightBoxBridge) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
