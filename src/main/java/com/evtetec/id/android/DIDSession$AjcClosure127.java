package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure127 extends a {
    public DIDSession$AjcClosure127(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Two-slot layout; the body's result, if any, is dropped and null returned.
        DIDSession.forceTokenRefresh_aroundBody126((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
