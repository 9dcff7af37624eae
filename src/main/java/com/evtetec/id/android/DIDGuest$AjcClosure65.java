package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuest$AjcClosure65 extends a {
    public DIDGuest$AjcClosure65(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // True when payload equals full, ignoring case; false when there is no guest.
        return b_2.a(DIDGuest.JoinPoint_isFullPayloadImpl((DIDGuest) state[0], (i.b.a.a) state[1]));
    }
}
