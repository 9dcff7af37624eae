package com.evtetec.id.android;

import i.b.b.a.a;

/**
 * Runs initBody0 for the one-argument constructor. The state order is this, type, join point.
 */
public class DIDGuestAddress$AjcClosure1 extends a {
    public DIDGuestAddress$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestAddress.initBody0((DIDGuestAddress) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
