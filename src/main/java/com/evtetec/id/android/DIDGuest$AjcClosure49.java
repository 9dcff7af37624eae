package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuest$AjcClosure49 extends a {
    public DIDGuest$AjcClosure49(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // True when the guest object has a token key, whatever its expiry.
        return b_2.a(DIDGuest.JoinPoint_hasTokenImpl((DIDGuest) state[0], (i.b.a.a) state[1]));
    }
}
