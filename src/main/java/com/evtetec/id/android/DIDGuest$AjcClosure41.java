package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuest$AjcClosure41 extends a {
    public DIDGuest$AjcClosure41(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Display name wrapper, built from the whole guest object.
        return DIDGuest.JoinPoint_getDisplayNameImpl((DIDGuest) state[0], (i.b.a.a) state[1]);
    }
}
