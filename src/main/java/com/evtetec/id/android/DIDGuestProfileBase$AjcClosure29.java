package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure29 extends a {
    public DIDGuestProfileBase$AjcClosure29(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getSuffix builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getSuffixBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
