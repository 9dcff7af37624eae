package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuest$AjcClosure63 extends a {
    public DIDGuest$AjcClosure63(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Logged in means a token key is present; its expiry is not checked.
        return b_2.a(DIDGuest.JoinPoint_isLoggedInImpl((DIDGuest) state[0], (i.b.a.a) state[1]));
    }
}
