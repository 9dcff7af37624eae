package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure45 extends a {
    public DIDGuestProfileBase$AjcClosure45(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getProposedDisplayName builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getProposedDisplayNameBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
