package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuest$AjcClosure15 extends a {
    public DIDGuest$AjcClosure15(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Seconds until access token expiry, or zero when there is no guest or token.
        return b_2.e(DIDGuest.JoinPoint_secondsUntilTokenExpirationImpl((DIDGuest) state[0], (i.b.a.a) state[1]));
    }
}
