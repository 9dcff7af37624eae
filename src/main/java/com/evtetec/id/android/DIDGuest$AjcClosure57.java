package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuest$AjcClosure57 extends a {
    public DIDGuest$AjcClosure57(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // True only for a present entitlements array with at least one element.
        return b_2.a(DIDGuest.JoinPoint_hasEntitlementsImpl((DIDGuest) state[0], (i.b.a.a) state[1]));
    }
}
