package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure37 extends a {
    public DIDGuestProfileBase$AjcClosure37(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getPronunciation builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getPronunciationBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
