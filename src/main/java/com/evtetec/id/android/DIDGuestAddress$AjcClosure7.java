package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs hasChangesBody6 and hands its boolean result back through the aspect to hasChanges.
 */
public class DIDGuestAddress$AjcClosure7 extends a {
    public DIDGuestAddress$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return b_2.a(DIDGuestAddress.hasChangesBody6((DIDGuestAddress) state[0], (i.b.a.a) state[1]));
    }
}
