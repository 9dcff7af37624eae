package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuest$AjcClosure29 extends a {
    public DIDGuest$AjcClosure29(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Token wrapper used inside this class, built fresh on each call.
        return DIDGuest.JoinPoint_getTokenInternalImpl((DIDGuest) state[0], (i.b.a.a) state[1]);
    }
}
