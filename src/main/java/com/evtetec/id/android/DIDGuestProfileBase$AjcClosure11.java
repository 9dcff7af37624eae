package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure11 extends a {
    public DIDGuestProfileBase$AjcClosure11(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getSwid builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getSwidBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
