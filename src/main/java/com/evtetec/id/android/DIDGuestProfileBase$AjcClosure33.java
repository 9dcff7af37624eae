package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure33 extends a {
    public DIDGuestProfileBase$AjcClosure33(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getLanguage builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getLanguageBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
