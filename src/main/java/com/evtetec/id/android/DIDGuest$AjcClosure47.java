package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuest$AjcClosure47 extends a {
    public DIDGuest$AjcClosure47(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // True when the guest object is neither null nor empty.
        return b_2.a(DIDGuest.JoinPoint_hasGuestImpl((DIDGuest) state[0], (i.b.a.a) state[1]));
    }
}
