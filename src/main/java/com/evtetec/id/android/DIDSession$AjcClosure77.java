package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure77 extends a {
    public DIDSession$AjcClosure77(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Only indices 0 and 1 are read; any further slots are ignored.
        DIDSession.launchRecoverUsername_aroundBody76((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
