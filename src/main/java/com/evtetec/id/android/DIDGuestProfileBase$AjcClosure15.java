package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure15 extends a {
    public DIDGuestProfileBase$AjcClosure15(Object[] state) {
        super(state);
    }

    /**
     * Returns null because setAgeBand is void. The state order matches setAgeBand's array.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setAgeBandBody((DIDGuestProfileBase) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
