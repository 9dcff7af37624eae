package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuest$AjcClosure21 extends a {
    public DIDGuest$AjcClosure21(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // True only for a strictly negative remaining refresh time; zero is not expired.
        return b_2.a(DIDGuest.JoinPoint_isRefreshTokenExpiredImpl((DIDGuest) state[0], (i.b.a.a) state[1]));
    }
}
