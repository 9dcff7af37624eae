package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuest$AjcClosure39 extends a {
    public DIDGuest$AjcClosure39(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Entitlements wrapper, given null when the array is missing or empty.
        return DIDGuest.JoinPoint_getEntitlementsImpl((DIDGuest) state[0], (i.b.a.a) state[1]);
    }
}
