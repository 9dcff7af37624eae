package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDSession$AjcClosure111 extends a {
    public DIDSession$AjcClosure111(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unlike the void closures, this one returns the result of b_2.a.
        return b_2.a(DIDSession.isEmailVerified_aroundBody110((DIDSession) state[0], (i.b.a.a) state[1]));
    }
}
