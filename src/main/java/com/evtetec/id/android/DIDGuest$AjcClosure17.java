package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuest$AjcClosure17 extends a {
    public DIDGuest$AjcClosure17(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Seconds until refresh token expiry, read straight from the internal token.
        return b_2.e(DIDGuest.JoinPoint_secondsUntilRefreshTokenExpirationImpl((DIDGuest) state[0], (i.b.a.a) state[1]));
    }
}
