package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuest$AjcClosure61 extends a {
    public DIDGuest$AjcClosure61(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // True when the guest object has an etag key, whatever its value.
        return b_2.a(DIDGuest.JoinPoint_hasEtagImpl((DIDGuest) state[0], (i.b.a.a) state[1]));
    }
}
