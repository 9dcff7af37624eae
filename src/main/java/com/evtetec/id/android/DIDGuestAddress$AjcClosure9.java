package com.evtetec.id.android;

import i.b.b.a.a;

/**
 * Runs getChangedJSONBody8 and returns its JSON through the aspect.
 */
public class DIDGuestAddress$AjcClosure9 extends a {
    public DIDGuestAddress$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestAddress.getChangedJSONBody8((DIDGuestAddress) state[0], (i.b.a.a) state[1]);
    }
}
