package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure47 extends a {
    public DIDGuestProfileBase$AjcClosure47(Object[] state) {
        super(state);
    }

    /**
     * Returns null because setProposedDisplayName is void. The state order matches its own array.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setProposedDisplayNameBody((DIDGuestProfileBase) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
