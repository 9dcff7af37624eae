package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure47 extends a {
    public DIDLightBoxBridge$AjcClosure47(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // The args parameter of run is unused; every input comes from state.
        DIDLightBoxBridge.reauthSuccess_aroundBody46((DIDLightBoxBridge) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
