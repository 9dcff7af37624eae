package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDSession$AjcClosure115 extends a {
    public DIDSession$AjcClosure115(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be a DIDSession, or the cast throws ClassCastException.
        return b_2.a(DIDSession.getCanUseSite_aroundBody114((DIDSession) state[0], (i.b.a.a) state[1]));
    }
}
