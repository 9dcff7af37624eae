package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuest$AjcClosure23 extends a {
    public DIDGuest$AjcClosure23(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Seconds until low trust, or zero when there is no guest or token.
        return b_2.e(DIDGuest.JoinPoint_secondsUntilLowTrustImpl((DIDGuest) state[0], (i.b.a.a) state[1]));
    }
}
