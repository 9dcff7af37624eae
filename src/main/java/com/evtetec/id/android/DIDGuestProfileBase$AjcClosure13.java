package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure13 extends a {
    public DIDGuestProfileBase$AjcClosure13(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getAgeBand builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getAgeBandBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
