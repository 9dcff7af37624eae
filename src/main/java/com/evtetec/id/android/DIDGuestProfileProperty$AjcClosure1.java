package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileProperty$AjcClosure1 extends a {
    public DIDGuestProfileProperty$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must match the array built in the one-argument constructor. The args
        // parameter is ignored.
        DIDGuestProfileProperty.init$_aroundBody0((DIDGuestProfileProperty) this.state[0], (String) this.state[1], (i.b.a.a) this.state[2]);
        return null;
    }
}
