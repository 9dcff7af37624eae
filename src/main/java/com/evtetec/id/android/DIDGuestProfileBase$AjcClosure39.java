package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure39 extends a {
    public DIDGuestProfileBase$AjcClosure39(Object[] state) {
        super(state);
    }

    /**
     * Returns null because setPronunciation is void. The state order matches its own array.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setPronunciationBody((DIDGuestProfileBase) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
