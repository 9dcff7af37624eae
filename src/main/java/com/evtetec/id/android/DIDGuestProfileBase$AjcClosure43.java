package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure43 extends a {
    public DIDGuestProfileBase$AjcClosure43(Object[] state) {
        super(state);
    }

    /**
     * Returns null because setDisplayName is void. The state order matches its array.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setDisplayNameBody((DIDGuestProfileBase) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
