package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs hasChangesBody4 and returns its boolean through the aspect to hasChanges.
 */
public class DIDGuestPhone$AjcClosure5 extends a {
    public DIDGuestPhone$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return b_2.a(DIDGuestPhone.hasChangesBody4((DIDGuestPhone) state[0], (i.b.a.a) state[1]));
    }
}
