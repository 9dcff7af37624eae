package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure25 extends a {
    public DIDGuestProfileBase$AjcClosure25(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getPrefix builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getPrefixBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
