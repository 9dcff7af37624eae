package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure61 extends a {
    public DIDSession$AjcClosure61(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Two slots: DIDSession at index 0 and i.b.a.a at index 1.
        DIDSession.launchRegistration_aroundBody60((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
