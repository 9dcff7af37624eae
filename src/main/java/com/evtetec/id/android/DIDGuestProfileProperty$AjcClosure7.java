package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuestProfileProperty$AjcClosure7 extends a {
    public DIDGuestProfileProperty$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The result is wrapped with b_2.a, and hasChanges reads it back through b_2.b.
        return b_2.a(DIDGuestProfileProperty.hasChanges_aroundBody6((DIDGuestProfileProperty) this.state[0], (i.b.a.a) this.state[1]));
    }
}
