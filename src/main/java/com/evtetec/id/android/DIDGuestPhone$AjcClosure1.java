package com.evtetec.id.android;

import i.b.b.a.a;

/**
 * Runs initBody0 with state ordered this, type, join point.
 */
public class DIDGuestPhone$AjcClosure1 extends a {
    public DIDGuestPhone$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestPhone.initBody0((DIDGuestPhone) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
