package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure49 extends a {
    public DIDGuestProfileBase$AjcClosure49(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getFirstName builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getFirstNameBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
