package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure19 extends a {
    public DIDGuestProfileBase$AjcClosure19(Object[] state) {
        super(state);
    }

    /**
     * Returns null because setGender is void. The state order matches setGender's array.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setGenderBody((DIDGuestProfileBase) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
