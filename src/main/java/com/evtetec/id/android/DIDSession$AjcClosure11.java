package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure11 extends a {
    public DIDSession$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A null configs slot casts without error; only a wrong type throws here.
        DIDSession.setDefaultOptionalConfigs_aroundBody10((DIDSession) state[0], (DIDOptionalConfigs) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
