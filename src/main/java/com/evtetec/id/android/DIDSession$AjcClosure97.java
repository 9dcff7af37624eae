package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure97 extends a {
    public DIDSession$AjcClosure97(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Five slots: session, String, RequestSuccess, RequestFailure, i.b.a.a; swapping the
        // callbacks breaks the casts.
        DIDSession.getActivityStatus_aroundBody96((DIDSession) state[0], (String) state[1], (DIDSession.RequestSuccess) state[2], (DIDSession.RequestFailure) state[3], (i.b.a.a) state[4]);
        return null;
    }
}
