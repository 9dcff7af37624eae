package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure95 extends a {
    public DIDSession$AjcClosure95(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Slot 1 must be a String; a wrong type throws ClassCastException here.
        DIDSession.launchDisplayName_aroundBody94((DIDSession) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
