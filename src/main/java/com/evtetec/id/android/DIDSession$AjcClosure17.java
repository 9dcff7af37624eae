package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDSession$AjcClosure17 extends a {
    public DIDSession$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Returns the b_2.a result rather than null, unlike the void closures.
        return b_2.a(DIDSession.isGooglePlusCapable_aroundBody16((DIDSession) state[0], (i.b.a.a) state[1]));
    }
}
