package com.evtetec.id.android;

import i.b.b.a.a;

/**
 * Runs initBody2 for the copy constructor. The state order is this, other, join point.
 */
public class DIDGuestAddress$AjcClosure3 extends a {
    public DIDGuestAddress$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestAddress.initBody2((DIDGuestAddress) state[0], (DIDGuestAddress) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
