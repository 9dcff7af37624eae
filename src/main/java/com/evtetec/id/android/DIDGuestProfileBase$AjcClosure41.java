package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure41 extends a {
    public DIDGuestProfileBase$AjcClosure41(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getDisplayName builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getDisplayNameBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
