package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuest$AjcClosure37 extends a {
    public DIDGuest$AjcClosure37(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Entitlements array, or null when missing, empty or not an array.
        return DIDGuest.JoinPoint_getEntitlementsJSONArrayImpl((DIDGuest) state[0], (i.b.a.a) state[1]);
    }
}
