package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuest$AjcClosure13 extends a {
    public DIDGuest$AjcClosure13(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Returns the live guest object, not a copy.
        return DIDGuest.JoinPoint_getGuestJSONImpl((DIDGuest) state[0], (i.b.a.a) state[1]);
    }
}
