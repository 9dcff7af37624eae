package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure35 extends a {
    public DIDGuestProfileBase$AjcClosure35(Object[] state) {
        super(state);
    }

    /**
     * Returns null because setLanguage is void. The state order matches its array.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setLanguageBody((DIDGuestProfileBase) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
