package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDSession$AjcClosure109 extends a {
    public DIDSession$AjcClosure109(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The body's result passes through b_2.a, so this closure returns a value.
        return b_2.a(DIDSession.isLoggedIn_aroundBody108((DIDSession) state[0], (i.b.a.a) state[1]));
    }
}
