package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure13 extends a {
    public DIDLightBoxBridge$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its own args parameter and reads only the stored state array.
        DIDLightBoxBridge.getData_aroundBody12((DIDLightBoxBridge) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
