package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuest$AjcClosure51 extends a {
    public DIDGuest$AjcClosure51(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // True when the guest object has a profile key, whatever its value.
        return b_2.a(DIDGuest.JoinPoint_hasProfileImpl((DIDGuest) state[0], (i.b.a.a) state[1]));
    }
}
