package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure45 extends a {
    public DIDSession$AjcClosure45(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Two slots only, DIDSession then i.b.a.a; a wrong type throws ClassCastException.
        DIDSession.launchReauth_aroundBody44((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
