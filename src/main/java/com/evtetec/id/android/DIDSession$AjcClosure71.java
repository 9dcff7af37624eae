package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure71 extends a {
    public DIDSession$AjcClosure71(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Index 1 holds a String and index 2 holds the i.b.a.a value.
        DIDSession.launchProfile_aroundBody70((DIDSession) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
