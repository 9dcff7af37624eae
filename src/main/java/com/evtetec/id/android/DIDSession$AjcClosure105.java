package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure105 extends a {
    public DIDSession$AjcClosure105(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Expects exactly two slots; a shorter state array throws ArrayIndexOutOfBoundsException.
        DIDSession.logout_aroundBody104((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
