package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuest$AjcClosure31 extends a {
    public DIDGuest$AjcClosure31(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Profile JSON, or null when it is absent or not an object.
        return DIDGuest.JoinPoint_getProfileJSONImpl((DIDGuest) state[0], (i.b.a.a) state[1]);
    }
}
