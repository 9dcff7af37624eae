package com.evtetec.id.android;

import i.b.b.a.a;

/**
 * Runs getChangedJSONBody6 and returns its JSON through the aspect.
 */
public class DIDGuestPhone$AjcClosure7 extends a {
    public DIDGuestPhone$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestPhone.getChangedJSONBody6((DIDGuestPhone) state[0], (i.b.a.a) state[1]);
    }
}
