package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure85 extends a {
    public DIDSession$AjcClosure85(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Two slots, session then i.b.a.a; a shorter array throws ArrayIndexOutOfBoundsException.
        DIDSession.launchResetPassword_aroundBody84((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
