package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDSession$AjcClosure113 extends a {
    public DIDSession$AjcClosure113(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only slots 0 and 1 are read; any extra slots are ignored.
        return b_2.a(DIDSession.getLowTrust_aroundBody112((DIDSession) state[0], (i.b.a.a) state[1]));
    }
}
