package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure63 extends a {
    public DIDSession$AjcClosure63(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Slot 1 must be a String; any other type throws ClassCastException.
        DIDSession.launchRegistration_aroundBody62((DIDSession) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
