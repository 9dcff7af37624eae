package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure55 extends a {
    public DIDGuestProfileBase$AjcClosure55(Object[] state) {
        super(state);
    }

    /**
     * Returns null because setLastName is void. The state order matches its array.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setLastNameBody((DIDGuestProfileBase) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
