package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure21 extends a {
    public DIDGuestProfileBase$AjcClosure21(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getMiddleName builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getMiddleNameBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
