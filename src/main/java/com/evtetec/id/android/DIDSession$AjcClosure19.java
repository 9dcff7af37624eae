package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDSession$AjcClosure19 extends a {
    public DIDSession$AjcClosure19(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be a DIDSession; the result goes through b_2.a.
        return b_2.a(DIDSession.isGoogleCapable_aroundBody18((DIDSession) state[0], (i.b.a.a) state[1]));
    }
}
