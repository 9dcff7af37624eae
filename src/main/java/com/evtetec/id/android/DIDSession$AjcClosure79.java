package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure79 extends a {
    public DIDSession$AjcClosure79(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // A non-String at index 1 throws ClassCastException before the call happens.
        DIDSession.launchRecoverUsername_aroundBody78((DIDSession) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
