package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure7 extends a {
    public DIDGuestProfileBase$AjcClosure7(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getEtag builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getEtagBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
