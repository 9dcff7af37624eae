package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure5 extends a {
    public DIDGuestProfileBase$AjcClosure5(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getPhones builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getPhonesBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
