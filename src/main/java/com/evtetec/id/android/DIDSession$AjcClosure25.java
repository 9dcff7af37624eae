package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure25 extends a {
    public DIDSession$AjcClosure25(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Needs at least two slots, or ArrayIndexOutOfBoundsException is thrown.
        DIDSession.stop_aroundBody24((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
