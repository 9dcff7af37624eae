package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure9 extends a {
    public DIDGuestProfileBase$AjcClosure9(Object[] state) {
        super(state);
    }

    /**
     * Returns null because setEtag is void. The state order matches setEtag's array.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setEtagBody((DIDGuestProfileBase) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
