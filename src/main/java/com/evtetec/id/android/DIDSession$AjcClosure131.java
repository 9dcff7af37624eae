package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure131 extends a {
    public DIDSession$AjcClosure131(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Success and failure callbacks sit in slots 1 and 2; swapping them mismatches the casts.
        DIDSession.forceTokenRefresh_aroundBody130((DIDSession) state[0], (DIDSession.RequestSuccess) state[1], (DIDSession.RequestFailure) state[2], (i.b.a.a) state[3]);
        return null;
    }
}
