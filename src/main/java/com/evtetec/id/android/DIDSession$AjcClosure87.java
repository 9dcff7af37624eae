package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure87 extends a {
    public DIDSession$AjcClosure87(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Index 1 must be a String or null, else ClassCastException.
        DIDSession.launchResetPassword_aroundBody86((DIDSession) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
