package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure17 extends a {
    public DIDGuestProfileBase$AjcClosure17(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getGender builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getGenderBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
