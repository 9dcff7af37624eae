package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuest$AjcClosure33 extends a {
    public DIDGuest$AjcClosure33(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Profile wrapper, built from null when there is no profile.
        return DIDGuest.JoinPoint_getProfileImpl((DIDGuest) state[0], (i.b.a.a) state[1]);
    }
}
