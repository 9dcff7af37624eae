package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure27 extends a {
    public DIDLightBoxBridge$AjcClosure27(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // A two-slot array is expected; a shorter one throws ArrayIndexOutOfBoundsException before
        // logout runs.
        DIDLightBoxBridge.logout_aroundBody26((DIDLightBoxBridge) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
