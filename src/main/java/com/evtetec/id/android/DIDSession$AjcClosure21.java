package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure21 extends a {
    public DIDSession$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only slots 0 and 1 are read; the closure always returns null.
        DIDSession.start_aroundBody20((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
