package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure31 extends a {
    public DIDGuestProfileBase$AjcClosure31(Object[] state) {
        super(state);
    }

    /**
     * Returns null because setSuffix is void. The state order matches setSuffix's array.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setSuffixBody((DIDGuestProfileBase) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
