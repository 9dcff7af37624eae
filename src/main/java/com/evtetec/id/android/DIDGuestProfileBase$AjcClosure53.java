package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure53 extends a {
    public DIDGuestProfileBase$AjcClosure53(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getLastName builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getLastNameBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
