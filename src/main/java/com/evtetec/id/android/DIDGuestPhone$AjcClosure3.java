package com.evtetec.id.android;

import i.b.b.a.a;

/**
 * Runs initBody2 with state ordered this, type, guid, join point.
 */
public class DIDGuestPhone$AjcClosure3 extends a {
    public DIDGuestPhone$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestPhone.initBody2((DIDGuestPhone) state[0], (String) state[1], (String) state[2], (i.b.a.a) state[3]);
        return null;
    }
}
